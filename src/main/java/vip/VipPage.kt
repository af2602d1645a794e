package vip

import android.app.Activity
import android.content.Intent
import com.quadevik.player.app.act.subs.LpSubsManagerActivity
import com.quadevik.player.app.act.subs.SubsOpenParams

/** Opens the subscription page from a screen's VIP button. */
object VipPage {
    @JvmStatic
    fun open(activity: Activity) {
        val intent = Intent(activity, LpSubsManagerActivity::class.java)
        intent.putExtra("key_data", SubsOpenParams("", "imagepage", true))
        activity.startActivity(intent)
    }
}
