package tracking

import android.os.Handler
import android.os.Looper

/**
 * Keeps the download state on screen current while a download runs: once [start]ed it runs the
 * registered refreshers every second on the main thread, until none is left.
 */
object LoadingTracker {
    private val handler = Handler(Looper.getMainLooper())
    private val refreshers = LinkedHashSet<Runnable>()
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (refreshers.isEmpty()) {
                running = false
                return
            }
            refreshers.toList().forEach { it.run() }
            handler.postDelayed(this, 1000L)
        }
    }

    @JvmStatic
    fun register(refresher: Runnable) {
        refreshers.add(refresher)
    }

    @JvmStatic
    fun unregister(refresher: Runnable) {
        refreshers.remove(refresher)
    }

    @JvmStatic
    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }
}
