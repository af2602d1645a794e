package report

import instrument.ReportFiles
import org.json.JSONObject

/** A stored crash-shield report of the bundled Facebook SDK: the crash's stack, reason and time. */
class ReportData(
    @JvmField val fileName: String,
    @JvmField val callstack: String?,
    @JvmField val reason: String?,
    @JvmField val timestamp: Long?
) : crash.ReportFile {
    /** A report is sent only with its stack and time. */
    override fun isValid(): Boolean = callstack != null && timestamp != null

    /** Deletes the report's file once it was sent. */
    override fun clear() {
        ReportFiles.deleteReport(fileName)
    }

    override fun toString(): String =
        JSONObject().put("callstack", callstack).put("reason", reason).put("timestamp", timestamp).toString()
}
