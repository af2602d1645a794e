package report

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The launch's times: firstLaunchTime is the first start of the install (kept by AppSettings),
 * sessionTimer runs sessionTask every minute while the process lives; the task sends the analytics
 * events the session has queued (PendingEvents), so they do not wait for the next start.
 */
object LaunchTracker {

    @JvmField
    @Volatile
    var firstLaunchTime: Long = 0L

    @JvmField
    val sessionTimer = SessionTimer()

    @JvmField
    val sessionTask = Runnable { PendingEvents.upload() }

    /** Runs one task at a fixed period on its own thread; a second start is ignored. */
    class SessionTimer(private val periodSeconds: Long = 60L) {
        private var executor: ScheduledExecutorService? = null

        @Synchronized
        fun start(task: Runnable) {
            if (executor != null) return
            executor = Executors.newSingleThreadScheduledExecutor().also {
                it.scheduleWithFixedDelay(task, periodSeconds, periodSeconds, TimeUnit.SECONDS)
            }
        }
    }
}
