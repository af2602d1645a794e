/*
 * Reacts to rewarded ad events for one activity. A completed load shows pendingAd and reports
 * true, but only while awaitingShow is set. A failed load clears pendingAd and reports false only
 * if a show was awaited. Both paths first remove timeoutTask from the main-thread handler, so a
 * posted timeout does not fire after a result. Clicks are logged, and closing the ad invokes
 * closeCallback.
 */
package app.feed.cards

import adunit.AdError2
import adunit.AdRequest2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import adcallback.AdCallback
import adload.LoadedAd
import app.ads.interstitial2.AdState
import com.facebook.appevents.u30ac_2

class RewardedAdListener(val activity: Activity) : AdCallback {
    val handler = Handler(Looper.getMainLooper())
    var pendingAd: AdState? = null
    var awaitingShow = false
    var resultCallback: ((Boolean) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    val timeoutTask = DispatchRunnable(this, 0)

    override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) {
        handler.removeCallbacks(timeoutTask)
        u30ac_2.Å("ad_req_suc_and", "initiative_RV")
        // When no show is awaited, the loaded ad is not shown and pendingAd keeps its value.
        if (awaitingShow) {
            awaitingShow = false
            resultCallback?.invoke(true)
            pendingAd?.show(activity)
            pendingAd = null
            u30ac_2.Å("ad_show_placement_and", "initiative_RV")
        }
    }

    override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
        handler.removeCallbacks(timeoutTask)
        u30ac_2.Å("ad_fail_and", "initiative_RV")
        pendingAd = null
        if (!awaitingShow) {
            return
        }
        awaitingShow = false
        resultCallback?.invoke(false)
    }

    override fun onAdShowFailed(error: AdError2) {
    }

    override fun onAdClicked() {
        u30ac_2.Å("ad_click_and", "initiative_RV")
    }

    override fun onAdShown() {
    }

    override fun onAdImpression() {
    }

    override fun onClose() {
        closeCallback?.invoke()
    }
}
