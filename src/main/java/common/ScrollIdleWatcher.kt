package common

import android.os.SystemClock

/**
 * Watches a list's row binds while it scrolls: each bind of a new position moves [lastBindTime];
 * the watcher thread ([awaitIdle]) waits until no row has been bound for [IDLE_MILLIS], then
 * clears [isScrolling] and runs [onIdle] (the land page renders the ad rows it held back).
 */
class ScrollIdleWatcher(private val onIdle: () -> Any?) {

    @Volatile
    var lastBindTime: Long = 0L

    @Volatile
    var isScrolling: Boolean = false

    /** Runs on the watcher thread that the first bind of a scroll starts. */
    fun awaitIdle() {
        while (true) {
            val quiet = SystemClock.uptimeMillis() - lastBindTime
            if (quiet >= IDLE_MILLIS) break
            try {
                Thread.sleep(IDLE_MILLIS - quiet)
            } catch (e: InterruptedException) {
                break
            }
        }
        isScrolling = false
        onIdle()
    }

    companion object {
        /** How long the rows must stay unbound before scrolling counts as stopped. */
        const val IDLE_MILLIS = 300L
    }
}
