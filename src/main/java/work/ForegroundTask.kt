package work

import android.os.Handler
import android.os.Looper
import androidx.work.ListenableWorker
import app.dispatch3.DispatchTask
import futures.ResultFuture

/**
 * Asks [worker] for its foreground info on the main thread (DispatchTask 23); [future] completes
 * with that info, and cancelling it first stops the request.
 */
class ForegroundTask(@JvmField val worker: ListenableWorker) : Runnable {
    @JvmField
    val future = ResultFuture<Any?>()

    override fun run() {
        val foregroundInfo = ResultFuture<Any?>()
        Handler(Looper.getMainLooper()).post(DispatchTask(23, this, foregroundInfo))
        future.completeWith(foregroundInfo)
    }
}
