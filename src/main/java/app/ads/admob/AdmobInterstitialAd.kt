/*
 * Wraps a Google Mobile Ads interstitial behind InterstitialAdProvider, with the same load, store
 * and show cycle as the app-open wrapper. load hands an AdmobInterstitialLoadCallback to
 * InterstitialAd.load, that callback fills loadedAd and adInfo, and show takes the stored ad once.
 */
package app.ads.admob

import adcallback.AdCallback
import fullscreen.InterstitialAdProvider
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import app.adlisteners.FullScreenAdCallback
import adevents.AdTrackerListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.messaging.u1f40_2

class AdmobInterstitialAd : InterstitialAdProvider {
    var loadedAd: InterstitialAd? = null
    @set:JvmName("assignListener")
    var listener: AdTrackerListener? = null
    @set:JvmName("assignLoadCallback")
    var loadCallback: AdCallback? = null

    override fun isReady(): Boolean = loadedAd != null

    override fun show(activity: Activity) {
        val ad = loadedAd ?: return
        // Clearing first means a second show call before the next load returns at once without
        // showing anything.
        loadedAd = null
        ad.fullScreenContentCallback = FullScreenAdCallback(this, 3)
        ad.show(activity)
    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        val callback = AdmobInterstitialLoadCallback(this, adUnit)
        InterstitialAd.load(context, adUnit.adUnitId, AdRequest.Builder().build(), callback)
    }
    override var adInfo: u1f40_2? = null

    override fun setLoadCallback(listener: AdCallback) {
        this.loadCallback = listener
    }
}
