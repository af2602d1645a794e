package reports

import callbacks.ReportCallback
import instrument.ReportFiles
import java.io.File
import org.json.JSONArray

/** The crash reports of the bundled Facebook SDK as the diagnostics helper sends them ([ReportFiles]). */
object ByteUnits {
    /** The report folder; null when it cannot be created. */
    @JvmStatic
    fun getReportDirectory(): File? = ReportFiles.reportDir()

    /** Posts [reports] under [key]; [callback] deletes the sent reports once the server took them. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: ReportCallback) = ReportFiles.sendReports(key, reports, callback)
}
