package app.ads.interstitial2

import adcallback.AdCallback
import adevents.AdTrackerListener
import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2
import android.app.Activity
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import app.ad.AdPlatformRegistry
import app.core2.AdEventListener
import app.viewbridge.HideProgressTask
import com.google.firebase.messaging.u1f40_2

/**
 * Loads one full-screen ad (interstitial, rewarded or app-open) for a placement: the units are
 * tried in order until one loads, each on the network its ad source names (AdEventListener hears
 * each unit and fills this state in). The loaded ad is kept (currentAd) until it is shown;
 * failureListener hears the outcome and the shown ad's events. A state put in the cache that is
 * later reset (reset) is no longer shown.
 */
class AdState : LoadedAd {
    var failureListener: AdCallback? = null

    /** The same listener under the name the ad screens set it by. */
    var listener: AdCallback?
        get() = failureListener
        set(value) {
            failureListener = value
        }

    var currentAd: LoadedAd? = null

    /** The loaded ad under the name the cache reset clears it by. */
    var loadedAd: LoadedAd?
        get() = currentAd
        set(value) {
            currentAd = value
        }

    var loading = false
    var reset = false
    var adUnit: AdRequest2? = null
    var responseInfo: Any? = null

    /** Whether a loaded ad is also put in AdCache under its unit's key. */
    var cacheEnabled = true

    /** The same switch as cacheEnabled: a state loaded on demand (preload off) is not cached. */
    var preload: Boolean
        get() = cacheEnabled
        set(value) {
            cacheEnabled = value
        }

    val handler = Handler(Looper.getMainLooper())

    /** Posted when a load starts: a load that has not answered by then is given up. */
    val timeoutRunnable: Runnable = HideProgressTask(this, 20)

    private var paidListener: AdTrackerListener? = null
    private var pending = ArrayList<AdRequest2>()

    override val adInfo: u1f40_2?
        get() = currentAd?.adInfo ?: responseInfo as? u1f40_2

    /** Starts loading from the first of units; does nothing while a load runs. */
    fun load(context: ContextWrapper, units: List<AdRequest2>) {
        if (loading) return
        loading = true
        reset = false
        currentAd = null
        pending = ArrayList(units)
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS)
        loadNext(context)
    }

    /** Loads the one unit adUnit. */
    override fun load(context: ContextWrapper, adUnit: AdRequest2) = load(context, listOf(adUnit))

    /** A unit failed: the next one is tried; with none left the failure goes to failureListener. */
    fun onLoadFailed(context: ContextWrapper, request: AdRequest2, error: AdError2) {
        if (pending.isEmpty()) {
            loading = false
            handler.removeCallbacks(timeoutRunnable)
            failureListener?.onAdLoadFailed(error, request)
        } else {
            loadNext(context)
        }
    }

    override fun isReady(): Boolean = !reset && currentAd?.isReady() == true

    /** Shows the loaded ad once; a second call shows nothing until a new load. */
    override fun show(activity: Activity) {
        val ad = currentAd ?: return
        if (reset) return
        currentAd = null
        paidListener?.let { ad.setListener(it) }
        ad.show(activity)
    }

    override fun setListener(listener: AdTrackerListener) {
        paidListener = listener
        currentAd?.setListener(listener)
    }

    override fun setLoadCallback(listener: AdCallback) {
        failureListener = listener
    }

    /**
     * Starts the next unit that its platform can build; a unit no platform serves is skipped, and
     * when none is left failureListener hears that the last one was not supported (code 20).
     */
    private fun loadNext(context: ContextWrapper) {
        var skipped: AdRequest2? = null
        while (pending.isNotEmpty()) {
            val unit = pending.removeAt(0)
            val platform = AdPlatformRegistry.findPlatform(unit.network)
            val provider: LoadedAd? = when {
                platform == null -> null
                unit.format.startsWith("Reward", ignoreCase = true) -> platform.createRewardedIfEnabled(context, unit)
                unit.format.equals("Open", ignoreCase = true) -> platform.createAppOpen(context, unit)
                else -> platform.createInterstitialIfEnabled(context, unit)
            }
            if (provider == null) {
                skipped = unit
                continue
            }
            adUnit = unit
            (failureListener as? AdTrackerListener)?.let { provider.setListener(it) }
            provider.setLoadCallback(AdEventListener(this, context))
            provider.load(context, unit)
            return
        }
        loading = false
        handler.removeCallbacks(timeoutRunnable)
        skipped?.let { failureListener?.onAdLoadFailed(AdError2("${it.name} ${it.id} ${it.format} not support", 20), it) }
    }

    companion object {
        const val LOAD_TIMEOUT_MS = 30_000L
    }
}
