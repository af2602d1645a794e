package errorreport

import instrument.ReportFiles
import org.json.JSONObject

/** A stored error report of the bundled Facebook SDK: its file, when it happened and its message. */
class ErrorReport {
    @JvmField var fileName: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var errorMessage: String? = null

    /** Deletes the report's file once it was sent. */
    fun clear() {
        ReportFiles.deleteReport(fileName)
    }

    /** The report as the JSON that is sent. */
    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
