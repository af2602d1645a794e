/*
 * Wraps a Google Mobile Ads rewarded ad behind RewardedAdProvider. load passes an
 * AdmobRewardedLoadCallback to RewardedAd.load, which stores the ad and adInfo in this object and
 * then calls loadCallback. show takes the stored ad once, attaches a FullScreenAdCallback and
 * passes a u1ec7_2 as the reward listener that the SDK's show expects.
 */
package app.ads.admob

import adcallback.AdCallback
import fullscreen.RewardedAdProvider
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import app.adlisteners.FullScreenAdCallback
import adevents.AdTrackerListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.messaging.u1f40_2
import debug.DebugConfig
import io.bidmachine.media3.extractor.text.u1ec7_2

class AdmobRewardedAd : RewardedAdProvider {

    var loadedAd: RewardedAd? = null
    @set:JvmName("assignListener")
    var listener: AdTrackerListener? = null
    @set:JvmName("assignLoadCallback")
    var loadCallback: AdCallback? = null

    override fun isReady(): Boolean = loadedAd != null

    override fun show(activity: Activity) {
        val ad = loadedAd ?: return
        // Cleared before show so repeated calls cannot show the same rewarded ad twice; a new load
        // is needed first.
        loadedAd = null
        ad.fullScreenContentCallback = FullScreenAdCallback(this, 4)
        if (DebugConfig.enabled) {
            Log.i("network_disk", "admob show reward")
        }
        ad.show(
            activity,
            u1ec7_2(29)
        )
    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        RewardedAd.load(
            context,
            adUnit.adUnitId,
            AdRequest.Builder().build(),
            AdmobRewardedLoadCallback(this, adUnit)
        )
    }

    override var adInfo: u1f40_2? = null

    override fun setLoadCallback(listener: AdCallback) {
        this.loadCallback = listener
    }

}
