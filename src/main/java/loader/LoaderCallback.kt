package loader

import java.io.IOException
import retry.ErrorAction

/** Hears how a load ended: cancelled, completed, or failed (and then decides what to do). */
interface LoaderCallback {
    fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean)
    fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long)
    fun onLoadError(loadable: Loadable, e: IOException, i: Int): ErrorAction
}
