/*
 * Wraps a Google Mobile Ads rewarded interstitial behind the same RewardedAdProvider interface as
 * AdmobRewardedAd, so callers can treat both kinds alike. load hands an
 * AdmobRewardedInterstitialLoadCallback to RewardedInterstitialAd.load, and that callback fills
 * loadedAd and adInfo and then notifies loadCallback. show consumes the stored ad, giving it a
 * FullScreenAdCallback and an EventDispatcher as the reward listener.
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.messaging.u1f40_2
import debug.DebugConfig

class AdmobRewardedInterstitialAd : RewardedAdProvider {
    var loadedAd: RewardedInterstitialAd? = null
    @set:JvmName("assignListener")
    var listener: AdTrackerListener? = null
    @set:JvmName("assignLoadCallback")
    var loadCallback: AdCallback? = null

    override fun isReady(): Boolean = loadedAd != null

    override fun show(activity: Activity) {
        val ad = loadedAd ?: return
        // Clearing the field before show keeps one loaded ad from being shown twice and makes
        // isReady false right away.
        loadedAd = null
        ad.fullScreenContentCallback = FullScreenAdCallback(this, 5)
        if (DebugConfig.enabled) {
            Log.i("network_disk", "admob show rewardInt")
        }
        ad.show(
            activity,
            EventDispatcher(0)
        )

    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        RewardedInterstitialAd.load(
            context,
            adUnit.adUnitId,
            AdRequest.Builder().build(),
            AdmobRewardedInterstitialLoadCallback(this, adUnit)
        )
    }

    override var adInfo: u1f40_2? = null

    override fun setLoadCallback(listener: AdCallback) {
        this.loadCallback = listener
    }
}
