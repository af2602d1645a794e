/*
 * Presenter that starts the background read of import records and subscribes to updates.
 * requestRewardAd installs a callback on the ImportTask model and starts a kind 1 DispatchRunnable
 * on a new thread unless a read is already running. observeUpdates runs a sync request on the
 * background executor, hands results to the main scheduler and passes errors to an ignoring
 * consumer.
 */
package app.feed.cards

import android.os.Handler
import android.os.Looper
import app.player.adapter.DispatchDelegate
import executors.SyncExecutor
import reactive.ScheduledSource
import reactive.SyncRequest
import threading.MainScheduler

class HomeController : androidx.compose.ui.platform.BasePresenter(4) {

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 在后台线程加载导入记录
     */
    fun requestRewardAd() {
        (model as ImportTask?)?.run {
            callback = com.ironsource.sdk.controller.u3408_2(this@HomeController, 21)
            // The loading flag keeps repeated calls from starting parallel reads; DispatchRunnable
            // clears it after posting.
            if (!loading) {
                loading = true
                Thread(DispatchRunnable(this, 1)).start()
            }
        }
    }

    override fun destroy() {
    }

    companion object {

        @JvmStatic
        fun observeUpdates(controller: HomeController) {
            val source = SyncRequest(com.facebook.u30ac_2(5))
                .subscribeOn(SyncExecutor.background)
            ScheduledSource(source, MainScheduler.get(), 0)
                .subscribe(
                    DispatchDelegate(controller, 4),
                    HotListParser.ERROR_IGNORER
                )
        }
    }
}
