/*
 * Runs a show action once ads can be shown. It runs at once if AdManager.openAdsFlag is set and
 * config is loaded. Otherwise it subscribes a single time to a tick stream whose ticks go to a
 * TickHandler holding this controller and the Runnable. requested blocks a second subscription,
 * and pending keeps the subscriber.
 */
package app.ads

import app.player.util.DispatchHandler
import app.mainthread.MainThreadScheduler as DeliveryScheduler
import functions.ErrorHandlers
import java.util.concurrent.TimeUnit
import observers.CallbackObserver
import reactive.MappedObservable
import executors.SyncExecutor
import tick.TickHandler

class AdShowController {

    var requested = false
    var pending: CallbackObserver? = null

    fun showAd(run: Runnable) {
        if (AdManager.openAdsFlag) {
            val config = AdConfigManager.config
            if (config != null) {
                run.run()
                return
            }
        }
        // Calls that come after the first deferred request are dropped here without running their
        // Runnable.
        if (requested) {
            return
        } else {
            val dispatchHandler = DispatchHandler(this, 20)
            // Ticks every second until the ad configuration is ready
            val observable = com.facebook.appevents.u1ca0_2.ᩌ(TimeUnit.SECONDS, 0L, 1L)
            val track = MappedObservable(observable, dispatchHandler, 1)
            val scheduled = track.㬨(SyncExecutor.executor)
                .Ώ(DeliveryScheduler.get())
            val subscriber = CallbackObserver(TickHandler(this, run), ErrorHandlers.onErrorMissing)
            scheduled.㨛(subscriber)
            pending = subscriber
            requested = true
        }
    }
}
