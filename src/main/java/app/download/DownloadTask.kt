/*
 * Base state for one download: progress, status, a byte-rate estimate and a cancel flag.
 * Subclasses report received byte counts through addBytes or onBytesReceived. updateSpeed turns
 * the bytes counted since the last time mark into a bytes-per-second rate and posts a type 2
 * DownloadEvent while progress is above zero. cancel sets status to 0, and later speed updates
 * report 0 until cancelled is cleared.
 */
package app.download

import okhttp3.OkHttpClient

abstract class DownloadTask(
    val client: OkHttpClient,
    val url: String,
    val fileId: String,
    val completePath: String,
    val referer: String,
    val index: Int
) {

    var errorMessage: String = ""

    var progress = 0f

    var status = 0

    var speed = 0L
        private set

    var totalBytes = 0L

    var cancelled = false

    /** When the current run started (ms); the run time is kept as the record's duration. */
    var startTimeMillis = 0L

    val elapsedTime: Long
        get() = if (startTimeMillis == 0L) 0L else System.currentTimeMillis() - startTimeMillis

    private var lastTimeMillis = 0L
    private var speedPending = true
    private var bytesSinceLast = 0L
    private var updateCounter = 0

    /**
     * A zero count only moves the time mark. The first nonzero count while no speed is known
     * triggers an immediate updateSpeed; because speedPending is private and only ever set false,
     * this happens at most once per task.
     */
    fun addBytes(bytes: Int) {
        if (bytes == 0) {
            lastTimeMillis = System.currentTimeMillis()
        } else {
            bytesSinceLast += bytes
            if (speedPending && speed <= 0) {
                speedPending = false
                updateSpeed()
            }
        }
    }

    open fun onBytesReceived(total: Int, speedVal: Long) {
        addBytes(total)
    }

    // Recomputes the rate every third call, or at once while no rate is known yet
    fun updateSpeed() {
        updateCounter++
        if (updateCounter >= 3 || speed == 0L) {
            updateCounter = 0

            val newSpeed: Long
            if (cancelled || lastTimeMillis == 0L) {
                newSpeed = 0L
            } else {
                val now = System.currentTimeMillis()
                val elapsedTime = now - lastTimeMillis
                if (elapsedTime != 0L) {
                    // Integer bytes per second: 300000 bytes over 1500 ms gives 200000, after
                    // which the byte count and time mark restart.
                    newSpeed = (1000 * bytesSinceLast) / elapsedTime
                    bytesSinceLast = 0L
                    lastTimeMillis = now
                } else {
                    newSpeed = 0L
                }
            }
            speed = newSpeed

            val currentProgress = progress
            if (currentProgress > 0f) {
                AppSession.postEvent(
                    DownloadEvent(
                        type = 2,
                        fileId = fileId,
                        url = url,
                        progress = currentProgress,
                        speed = newSpeed
                    )
                )
            }
        }
    }

    abstract fun start2()

    open fun cancel() {
        cancelled = true
        status = 0
    }
}
