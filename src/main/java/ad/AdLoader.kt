package ad

import adcallback.AdCallback
import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2
import app.ad.AdPlatformRegistry
import app.ads.AdConfigManager
import app.ads.AdManager
import app.ads.AdShowController
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.TheApplication
import screens.CallbackHolder
import task.TaskHandle

/**
 * The splash screen's cold-open ad. load initialises the ad networks (once per process, the flag
 * AdManager.openAdsFlag), waits through an AdShowController until the ad config is read, then
 * tries the config's "open" units in level order, each on the network its source names, and hands
 * the first one that loads to onLoaded. The cold-open flow ends through holder.onColdOpenReady
 * when no unit loads or when the shown ad is closed or fails to show.
 *
 * cancelled (set when the splash goes) drops late results; task is the running wait for the
 * config, which the splash cancels.
 */
class AdLoader(private val holder: CallbackHolder) {

    @JvmField
    var cancelled = false

    @JvmField
    var task: TaskHandle? = null

    private var units = ArrayList<AdRequest2>()

    fun load(onLoaded: (LoadedAd) -> Unit) {
        val start = {
            val controller = AdShowController()
            controller.showAd(Runnable { if (!cancelled) loadUnits(onLoaded) })
            task = controller.pending
        }
        if (AdManager.openAdsFlag) {
            start()
        } else {
            AdPlatformRegistry.initPlatforms(TheApplication.instance) {
                AdManager.openAdsFlag = true
                if (!cancelled) start()
            }
        }
    }

    private fun loadUnits(onLoaded: (LoadedAd) -> Unit) {
        val found = AdConfigManager.getAds("open", "cold_open") { AdConfigManager.config?.openAds }
        units = ArrayList(found?.sortedBy { it.level } ?: emptyList())
        u30ac_2.Å("ad_req_placement_and", "cold_open")
        loadNext(onLoaded)
    }

    /** Starts the next unit whose network can serve an open ad; with none left the flow ends. */
    private fun loadNext(onLoaded: (LoadedAd) -> Unit) {
        val app = TheApplication.instance
        while (units.isNotEmpty()) {
            val unit = units.removeAt(0)
            val provider = AdPlatformRegistry.findPlatform(unit.network)?.createAppOpen(app, unit) ?: continue
            provider.setLoadCallback(OpenAdCallback(onLoaded))
            provider.load(app, unit)
            return
        }
        finish()
    }

    private fun finish() {
        if (!cancelled) holder.onColdOpenReady?.invoke()
    }

    private inner class OpenAdCallback(private val onLoaded: (LoadedAd) -> Unit) : AdCallback {
        override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) {
            if (cancelled) return
            u30ac_2.Å("ad_req_suc_and", "cold_open")
            onLoaded(ad)
        }

        override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
            if (!cancelled) loadNext(onLoaded)
        }

        override fun onAdShown() {
            u30ac_2.Å("ad_show_placement_and", "cold_open")
        }

        /** The show itself is counted by the splash (AdShowRecord) once show returns. */
        override fun onAdImpression() {
        }

        override fun onAdClicked() {
            u30ac_2.Å("ad_click_and", "cold_open")
        }

        override fun onAdShowFailed(error: AdError2) {
            finish()
        }

        override fun onClose() {
            finish()
        }
    }
}
