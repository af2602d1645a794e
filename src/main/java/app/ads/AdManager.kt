package app.ads

import adunit.AdRequest2
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.account.SubscriptionState
import app.ad.AdPlatformRegistry
import app.adapters.CursorUtil
import app.ads.interstitial2.AdState
import app.brilanix.BrilaNixLoader
import app.callback.CallbackWrapper
import app.login.profile.LoginHelper
import app.player2.AnalyticsParams
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.TheApplication
import screens.CallbackHolder

/**
 * Loads and shows the app's ads by placement. Full-screen placements (playEnd, download, twoAd,
 * twoRvAd, open) each have an AdState that loads their units in order; banner and native
 * placements (bannerHome, nativePlay, nativeList and the named native placements) each have a
 * BrilaNixLoader. The units come from the ad config (AdConfigManager); VIP users get no ads.
 * A show is refused when the config's daily total or its show intervals forbid it, and a missed
 * show loads the placement for next time.
 */
object AdManager {
    /** Set once the ad networks have been initialised by the open-ad flow of the start. */
    var openAdsFlag = false

    private val fullScreen = HashMap<String, AdState>()
    private val banners = HashMap<String, BrilaNixLoader>()

    fun loadPlayEnd(scene: String) = loadFullScreen("playEnd", scene) { AdConfigManager.config?.playEndAds }

    fun loadDownloadAd(scene: String) = loadFullScreen("download", scene) { AdConfigManager.config?.downloadAds }

    fun loadTwoAd(scene: String) = loadFullScreen("twoAd", scene) { AdConfigManager.secondAds }

    fun loadTwoRvAd(scene: String) = loadFullScreen("twoRvAd", scene) { AdConfigManager.rvSecondAds }

    fun loadBannerAd(scene: String) = loadBanner("bannerHome", scene, null)

    fun loadNativePlay(scene: String, callback: CallbackWrapper?) = loadBanner("nativePlay", scene, callback)

    fun loadNativeList(scene: String, callback: CallbackWrapper?) = loadBanner("nativeList", scene, callback)

    /** Loads a native ad of the list rows ("nativeList") for scene placement; callback runs once it is ready. */
    fun loadNativeAd(placement: String, callback: CallbackWrapper) = loadNativeList(placement, callback)

    /** The second ads after one just shown in scene: prepareAd the interstitial, preloadAd the rewarded one. */
    fun prepareAd(scene: String) = loadTwoAd(scene)

    fun preloadAd(scene: String) = loadTwoRvAd(scene)

    /**
     * Initialises the ad networks (once; openAdsFlag then stays set), loads the open placement and,
     * when that load has finished either way, lets holder go on (onColdOpenReady).
     */
    fun loadOpenAd(scene: String, holder: CallbackHolder?) {
        val app = TheApplication.instance
        val afterInit = {
            openAdsFlag = true
            loadFullScreen("open", scene) { AdConfigManager.config?.openAds }
            val state = fullScreen["open"]
            if (state == null || !state.loading) {
                holder?.onColdOpenReady?.invoke()
            } else {
                state.handler.post(OpenWait(state, holder))
            }
        }
        if (openAdsFlag) afterInit() else AdPlatformRegistry.initPlatforms(app) { afterInit() }
    }

    /**
     * Loads the placement named placement for scene (after a show, a close or a miss); without a
     * scene the placement's own name is reported as the scene.
     */
    fun loadByPlacement(placement: String, scene: String?) {
        val scene = scene ?: placement
        when (placement) {
            "playEnd" -> loadPlayEnd(scene)
            "download" -> loadDownloadAd(scene)
            "twoAd" -> loadTwoAd(scene)
            "twoRvAd" -> loadTwoRvAd(scene)
            "open" -> loadFullScreen("open", scene) { AdConfigManager.config?.openAds }
            "bannerHome" -> loadBannerAd(scene)
            "nativePlay" -> loadNativePlay(scene, null)
            "nativeList" -> loadNativeList(scene, null)
            else -> loadBanner(placement, scene, null)
        }
    }

    fun showDownloadAd(activity: Activity, params: AnalyticsParams, callback: CursorUtil?): Boolean =
        showAd(activity, "download", params, callback)

    /**
     * Shows the loaded full-screen ad of placement with params as its analytics and callback told of
     * its events; false when there is none or the limits forbid a show now.
     */
    fun showAd(activity: Activity, placement: String, params: AnalyticsParams, callback: CursorUtil?): Boolean {
        if (SubscriptionState.vipEnabled) return false
        u30ac_2.Å("ad_need_show_and", params.scene)
        val state = fullScreen[placement]
        val shown = state != null && state.isReady() && mayShow(placement)
        if (shown) {
            (state!!.failureListener as? AdEventTracker)?.let {
                it.adContent = params
                it.listener = callback
            }
            state.show(activity)
            u30ac_2.Å("ad_show_placement_and", params.scene)
        } else {
            loadByPlacement(placement, params.scene)
        }
        return shown
    }

    /** Puts the loaded banner or native ad of placement into container; false when none is ready. */
    fun showBannerInContainer(container: ViewGroup, placement: String, params: AnalyticsParams): Boolean {
        if (SubscriptionState.vipEnabled) return false
        u30ac_2.Å("ad_need_show_and", params.scene)
        val loader = banners[placement]
        val ad = loader?.currentAd
        val shown = loader != null && ad != null && !loader.loading
        if (shown) {
            loader!!.currentAd = null
            loader.failureCallback?.params = params
            ad!!.attachContainer(container as FrameLayout)
            u30ac_2.Å("ad_show_placement_and", params.scene)
        } else {
            loadByPlacement(placement, params.scene)
        }
        return shown
    }

    private fun loadFullScreen(placement: String, scene: String, listType: () -> Any?) {
        if (SubscriptionState.vipEnabled) return
        val units = AdConfigManager.getAds(placement, scene, listType) ?: return
        if (units.isEmpty()) return
        val state = fullScreen.getOrPut(placement) { AdState() }
        if (state.loading || state.isReady()) return
        state.failureListener = AdEventTracker(units[0]).apply { defaultPlacement = scene }
        u30ac_2.Å("ad_req_placement_and", scene)
        state.load(TheApplication.instance, units.sortedBy { it.level })
    }

    private fun loadBanner(placement: String, scene: String, callback: CallbackWrapper?) {
        if (SubscriptionState.vipEnabled) return
        val loader = banners.getOrPut(placement) { BrilaNixLoader() }
        if (loader.currentAd != null && !loader.loading) {
            callback?.let { TheApplication.mainHandler.post(it) }
            return
        }
        // A running load keeps the callback and posts it when it succeeds.
        if (loader.loading) {
            if (callback != null) loader.failureCallback?.callback = callback
            return
        }
        val units = AdConfigManager.getAds(placement, scene) { listFor(placement) } ?: return
        if (units.isEmpty()) return
        val ordered = ArrayList<Any>(units.sortedBy { it.level })
        val first = ordered.removeAt(0) as AdRequest2
        loader.pendingRequests = ordered
        loader.failureCallback = AdValueTracker(first).apply { adContent = scene; this.callback = callback }
        loader.loadCallback = loader.failureCallback
        loader.loading = true
        u30ac_2.Å("ad_req_placement_and", scene)
        // LoginHelper's NativeAdLoader members give the native ad layout (they do not depend on kind).
        loader.loadAd(TheApplication.instance, first, LoginHelper(0))
    }

    private fun listFor(placement: String): Any? = when (placement) {
        "bannerHome" -> AdConfigManager.config?.bannerHomeAds
        "nativePlay" -> AdConfigManager.config?.nativePlayAds
        else -> AdConfigManager.config?.nativeListAds
    }

    /**
     * Whether the config lets an ad show now: under the daily total, past the interval since any ad
     * closed (differentInterval) and since this placement's last ad closed (downloadInterval for
     * download, sameInterval otherwise), all in seconds.
     */
    private fun mayShow(placement: String): Boolean {
        val config = AdConfigManager.config ?: return false
        if (config.totalShowCount > 0 && AdDailyCounter.getTodayCount() >= config.totalShowCount) return false
        val now = System.currentTimeMillis()
        if (now - AdDailyCounter.lastTime < config.differentInterval * 1000L) return false
        val same = if (placement == "download") config.downloadInterval else config.sameInterval
        val last = AdDailyCounter.lastShownTimes[placement] ?: 0L
        return now - last >= same * 1000L
    }

    /** Waits on the main thread until the open placement's load has finished, then lets holder go on. */
    private class OpenWait(val state: AdState, val holder: CallbackHolder?) : Runnable {
        override fun run() {
            if (state.loading) state.handler.postDelayed(this, 100L) else holder?.onColdOpenReady?.invoke()
        }
    }
}
