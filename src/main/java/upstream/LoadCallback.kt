package upstream

import loader.RetryAction
import java.io.IOException

/** Hears how a load ended: completed, canceled, or failed (and then decides whether to retry). */
interface LoadCallback {
    fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long)

    fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun onLoadError(loadable: LoadTask, error: IOException, errorCount: Int): RetryAction
}
