/*
 * Wraps an AppLovin MAX app-open ad behind AppOpenAdProvider. load creates a MaxAppOpenAd for the
 * request's unit id, hands this adapter to both MAX listeners, stores the ad and starts loading
 * it. isReady and show work on that stored ad, and show drops it, so each loaded ad is shown at
 * most once. setLoadCallback must come before load, or a failure for a non-Activity context has
 * nowhere to go and is lost.
 */
package app.ads.mediation

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import fullscreen.AppOpenAdProvider
import app.adapters.MultiHandler as ServiceHub
import adcallback.AdCallback
import adevents.AdTrackerListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.firebase.messaging.AdInfo
import io.bidmachine.media3.exoplayer.u37d0_2 as DispatchingCallback
import adunit.AdError2
import adunit.AdRequest2
import debug.DebugConfig
import interstitials.MaxInterstitial

class MaxAppOpenAdAdapter(
    @JvmField val factory: MaxAdNetwork
) : AppOpenAdProvider, MaxInterstitial {

    @JvmField
    var listener: AdTrackerListener? = null
    @JvmField
    var errorListener: AdCallback? = null
    @JvmField
    var ad: MaxAppOpenAd? = null
    @JvmField
    var info: AdInfo? = null

    // what the MAX listener (MultiHandler kind 15) reports to and fills in
    override val adCallback: AdCallback? get() = errorListener
    override var loadedInfo: AdInfo? get() = info; set(value) { info = value }

    override fun isReady(): Boolean {
        // A missing ad counts as not ready, so this is false before the first load and after any
        // show.
        return ad?.isReady == true
    }

    override fun show(activity: Activity) {
        val current = ad
        if (current != null) {
            current.showAd()
        }
        // The reference is cleared even when no ad was stored, so a new load is needed before
        // isReady can turn true again.
        ad = null
        if (DebugConfig.enabled) Log.i("network_disk", "max open ad show")
    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        // Any ContextWrapper that is not an Activity fails at once with code 0; no ad is created
        // and the previously stored ad stays in place.
        if (context !is Activity) {
            errorListener?.onAdLoadFailed(AdError2("context must activity", 0), adUnit)
            return
        }
        val openAd = MaxAppOpenAd(adUnit.unitId)
        openAd.setListener(ServiceHub(15, this@MaxAppOpenAdAdapter, adUnit))
        openAd.setRevenueListener(DispatchingCallback(this@MaxAppOpenAdAdapter, 22))
        // The ad is stored before loadAd starts, so isReady already asks this instance while it is
        // still loading.
        this.ad = openAd
        openAd.loadAd()
    }

    override val adInfo: AdInfo? get() {
        return info
    }

    override fun setLoadCallback(listener: AdCallback) {
        this.errorListener = listener
    }
}
