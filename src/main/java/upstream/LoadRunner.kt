package upstream

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.Loader
import loader.RetryAction
import java.io.IOException

/**
 * Runs loads one at a time on its own thread (ExoPlayer's loader) and reports each end to a
 * [LoadCallback]; the callback's [RetryAction] decides whether a failed load runs again.
 */
class LoadRunner(threadName: String) {
    private val loader = Loader(threadName)

    fun startLoading(task: LoadTask, callback: LoadCallback, minRetryCount: Int): Long =
        loader.startLoading(task, CallbackAdapter(callback), minRetryCount)

    private class CallbackAdapter(private val callback: LoadCallback) : Loader.Callback<LoadTask> {
        override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
            callback.onLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs)
        }

        override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
            callback.onLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs, released)
        }

        override fun onLoadError(
            loadable: LoadTask,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            error: IOException,
            errorCount: Int
        ): Loader.LoadErrorAction {
            val action = callback.onLoadError(loadable, error, errorCount)
            return when (action.type) {
                0 -> Loader.createRetryAction(false, action.retryDelayMs)
                1 -> Loader.createRetryAction(true, action.retryDelayMs)
                2 -> Loader.DONT_RETRY
                else -> Loader.DONT_RETRY_FATAL
            }
        }
    }

    companion object {
        /** Retry with the error count kept and the loader's default delay. */
        @JvmField
        val RETRY = RetryAction(0, false, C.TIME_UNSET)

        /** Give up on the load; the source goes on. */
        @JvmField
        val DONT_RETRY = RetryAction(2, false, C.TIME_UNSET)

        /** Give up on the load and fail the source. */
        @JvmField
        val fatalAction = RetryAction(3, false, C.TIME_UNSET)
    }
}
