/*
 * Wraps a Google Mobile Ads app-open ad behind AppOpenAdProvider. load starts an asynchronous
 * request, and its AdmobAppOpenLoadCallback stores the ad in loadedAd and adInfo, then tells
 * loadCallback, which must be set before the load finishes to hear of it. isReady reports whether
 * an ad is held, and show consumes it.
 */
package app.ads.admob

import adcallback.AdCallback
import fullscreen.AppOpenAdProvider
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import app.adlisteners.FullScreenAdCallback
import adevents.AdTrackerListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.messaging.u1f40_2
import debug.DebugConfig

class AdmobAppOpenAd : AppOpenAdProvider {
    var loadedAd: AppOpenAd? = null
    @set:JvmName("assignListener")
    var listener: AdTrackerListener? = null
    @set:JvmName("assignLoadCallback")
    var loadCallback: AdCallback? = null

    override fun isReady(): Boolean = loadedAd != null

    override fun show(activity: Activity) {
        val ad = loadedAd ?: return
        // Cleared before showing, so a loaded ad is shown at most once and isReady stays false
        // until another load succeeds.
        loadedAd = null
        ad.fullScreenContentCallback = FullScreenAdCallback(this, 2)
        ad.show(activity)
        if (DebugConfig.enabled) {
            Log.i("network_disk", "admob open ad show")
        }
    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        AppOpenAd.load(
            context,
            adUnit.adUnitId,
            AdRequest.Builder().build(),
            AdmobAppOpenLoadCallback(this, adUnit)
        )
    }
    override var adInfo: u1f40_2? = null

    override fun setLoadCallback(listener: AdCallback) {
        this.loadCallback = listener
    }

}
