package io.bidmachine.rendering.internal.view.privacy

import android.content.Intent
import android.view.View
import app.deeplink.sendLocalBroadcast

/**
 * Click listeners, by kind: 1 takes the click of a panel's background or header so that it does not
 * fall through to the views below (it does nothing else); 2, the home page's settings button,
 * asks the main screen to open its settings drawer (the local broadcast "rv_action_open_settings").
 */
class u127d_2(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> view?.context?.sendLocalBroadcast(Intent("rv_action_open_settings"))
            else -> Unit
        }
    }
}
