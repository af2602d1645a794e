package monitor

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Watches the main thread: each run posts a ping to it, and a ping still unanswered at the next
 * run means the main thread was blocked for that long.
 */
object MonitorTask {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @Volatile
    private var waiting = false

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val task = Runnable {
        if (waiting) {
            Log.w("MonitorTask", "main thread not responding")
        } else {
            waiting = true
            mainHandler.post { waiting = false }
        }
    }
}
