package com.facebook.internal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quadevik.player.app.LpMainActivity

/**
 * A screen's local broadcast receiver, by kind: 10, the main screen's "rv_action_open_settings"
 * opens its settings drawer; 13, the search folder screen's "search_act_close" closes it.
 */
class ScreenActionReceiver(@JvmField val target: Activity, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            10 -> (target as LpMainActivity).startupFunction.invoke()
            else -> target.finish()
        }
    }
}
