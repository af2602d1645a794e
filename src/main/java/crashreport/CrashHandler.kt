package crashreport

import instrument.ReportFiles
import org.json.JSONObject

/**
 * The uncaught-exception handler of the bundled Facebook SDK: stores a crash report, then hands the
 * exception to the handler that was installed before it.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        val now = System.currentTimeMillis() / 1000
        val report = JSONObject()
            .put("callstack", e.stackTraceToString())
            .put("reason", e.toString())
            .put("timestamp", now)
        ReportFiles.writeReport("crash_log_$now.json", report.toString())
        previous?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        var instance: CrashHandler? = null
    }
}
