package app.jobs

import android.os.Handler
import android.os.Looper

/**
 * Runs short delayed jobs on the main thread and cancels them. A job is finished once it has run
 * or been cancelled.
 */
object DownloadManager {
    private val handler = Handler(Looper.getMainLooper())

    class Job internal constructor(private val task: Runnable) : Runnable {
        @Volatile
        var isFinished = false
            private set

        override fun run() {
            if (isFinished) return
            isFinished = true
            task.run()
        }

        internal fun finish() {
            isFinished = true
        }
    }

    @JvmStatic
    fun schedule(delayMs: Long, task: Runnable): Job {
        val job = Job(task)
        handler.postDelayed(job, delayMs)
        return job
    }

    @JvmStatic
    fun cancel(job: Job) {
        handler.removeCallbacks(job)
        job.finish()
    }
}
