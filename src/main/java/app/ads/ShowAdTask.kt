/*
 * A Runnable that shows the second ad of a pair: any nonzero variant shows "twoAd", and zero shows
 * "twoRvAd". Both pass the activity and analytics params to AdManager.showAd, and the log lines
 * print only when DebugConfig is enabled.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.player2.AnalyticsParams
import debug.DebugConfig

class ShowAdTask(val activity: Activity, val adCallback: AnalyticsParams, val variant: Int) : Runnable {
    override fun run() {
        if (variant != 0) {
            if (DebugConfig.enabled) {
                Log.e("network_disk", "lpad showTwiceAdCommon next 2")
            }
            if (DebugConfig.enabled) {
                Log.e("network_disk", "lpad showTheSecondOneAd")
            }
            AdManager.showAd(activity, "twoAd", adCallback, null)
        } else {
            if (DebugConfig.enabled) {
                Log.e("network_disk", "lpad showTwiceAdCommon next 2")
            }
            if (DebugConfig.enabled) {
                Log.e("network_disk", "lpad showTheRvSecondOneAd")
            }
            AdManager.showAd(activity, "twoRvAd", adCallback, null)
        }
    }
}
