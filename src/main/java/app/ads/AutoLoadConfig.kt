package app.ads

import android.os.Handler
import android.os.Looper
import app.dispatch3.StartupTask

/**
 * The remote "ad_auto_load_lp" loop: while enabled, one ad load pass (StartupTask 12) runs every
 * intervalMs on the main thread; the pass counts itself and posts the next one.
 */
object AutoLoadConfig {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var intervalMs: Long = 60_000L

    /** The loop was posted once in this process. */
    @JvmField
    var started: Boolean = false

    @JvmField
    var loopCount: Int = 0

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val loadRunnable: Runnable = StartupTask(12)

    var loopEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    val loopDelay: Long
        get() = intervalMs

    val loopRunnable: Runnable
        get() = loadRunnable
}
