package tick

import app.ads.AdConfigManager
import app.ads.AdManager
import app.ads.AdShowController
import app.rx.EventConsumer

/**
 * Takes the per-second ticks of [controller]'s wait: once open ads are on and the ad config is
 * loaded, the wait ends and [run] runs.
 */
class TickHandler(@JvmField val controller: AdShowController, @JvmField val run: Runnable) : EventConsumer<Any> {
    override fun accept(value: Any) {
        if (!AdManager.openAdsFlag || AdConfigManager.config == null) return
        controller.pending?.cancel()
        controller.pending = null
        run.run()
    }
}
