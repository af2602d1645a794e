package app.ads.interstitial2

import adunit.AdError2
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import app.ad.AdPlatformRegistry
import app.core2.AdEventListener
import app.viewbridge.HideProgressTask
import callbacks.AdCallback

/**
 * Loads one full-screen ad (interstitial, rewarded or app-open) for a placement: the units are
 * tried in order until one loads, each on the network its ad source names. The loaded ad is kept
 * (currentAd) until it is shown; failureListener hears the outcome.
 */
class AdState : LoadedAd {
    var failureListener: AdCallback? = null
    var currentAd: LoadedAd? = null
    var loading = false
    var adUnit: AdRequest2? = null
    var responseInfo: Any? = null

    /** Whether a loaded ad is also put in AdCache under its unit's key. */
    var cacheEnabled = true
    val handler = Handler(Looper.getMainLooper())

    /** Posted when a load starts: a load that has not answered by then is given up. */
    val timeoutRunnable: Runnable = HideProgressTask(this, 20)

    private var pending = ArrayList<AdRequest2>()

    /** Starts loading from the first of units; does nothing while a load runs. */
    fun load(context: ContextWrapper, units: List<AdRequest2>) {
        if (loading) return
        loading = true
        currentAd = null
        pending = ArrayList(units)
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS)
        loadNext(context)
    }

    /** A unit failed: the next one is tried; with none left the failure goes to failureListener. */
    fun onLoadFailed(context: ContextWrapper, request: AdRequest2, error: AdError2) {
        if (pending.isEmpty()) {
            loading = false
            handler.removeCallbacks(timeoutRunnable)
            failureListener?.onAdFailedToLoad(error, request)
        } else {
            loadNext(context)
        }
    }

    override fun isReady(): Boolean = currentAd?.isReady() == true

    /** Shows the loaded ad once; a second call shows nothing until a new load. */
    override fun show(activity: Activity) {
        val ad = currentAd ?: return
        currentAd = null
        ad.show(activity)
    }

    override fun getResponseInfo(): Any? = responseInfo

    private fun loadNext(context: ContextWrapper) {
        while (pending.isNotEmpty()) {
            val unit = pending.removeAt(0)
            val platform = AdPlatformRegistry.findPlatform(unit.network) ?: continue
            val provider: LoadedAd = when {
                unit.format.equals("Rewarded", ignoreCase = true) -> platform.createRewardedIfEnabled(context, unit)
                unit.format.equals("Open", ignoreCase = true) -> platform.createAppOpen(context, unit)
                else -> platform.createInterstitialIfEnabled(context, unit)
            } ?: continue
            adUnit = unit
            provider.setLoadCallback(AdEventListener(this, context))
            provider.load(context, unit)
            return
        }
        loading = false
        handler.removeCallbacks(timeoutRunnable)
    }

    companion object {
        const val LOAD_TIMEOUT_MS = 30_000L
    }
}
