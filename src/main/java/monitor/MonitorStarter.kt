package monitor

import instrument.ReportFiles
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

/** Starts the main-thread monitor once ([started]) and sends the not-responding reports stored before. */
object MonitorStarter {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        val dir = ReportFiles.reportDir() ?: return
        val files = dir.listFiles { _, name -> name.startsWith("anr_log_") } ?: return
        val reports = JSONArray()
        files.mapNotNull { ReportFiles.readReport(it.name) }.forEach { reports.put(it) }
        if (reports.length() > 0) {
            ReportFiles.sendReports("anr_reports", reports, com.facebook.ReportsSentCallback(files.map { it.name }, 3))
        }
    }
}
