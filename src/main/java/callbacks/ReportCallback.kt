package callbacks

import crash.ReportFile
import org.json.JSONObject

/** The answer to sent crash reports: once the server took them, kind 1 deletes the reports in [reports]. */
class ReportCallback(private val reports: List<*>, kind: Int) : com.facebook.ReportsSentCallback(reports, kind) {
    override fun onCompleted(response: JSONObject?) {
        if (response == null || !response.optBoolean("success")) return
        when (kind) {
            1 -> reports.forEach { (it as ReportFile).clear() }
            else -> throw IllegalStateException("no report callback of kind $kind")
        }
    }
}
