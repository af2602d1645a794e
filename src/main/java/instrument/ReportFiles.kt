package instrument

import graph.GraphRequests
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The crash and error reports of the bundled Facebook SDK: one JSON file each in the cache's
 * "instrument" folder, sent in batches to the Graph API's instruments edge.
 */
object ReportFiles {
    /** The report folder, created when missing; null when it cannot be created. */
    @JvmStatic
    fun reportDir(): File? {
        val dir = File(com.facebook.FacebookSdkSettings.applicationContext().cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The report stored under [fileName], or null when it is missing or not JSON. */
    @JvmStatic
    fun readReport(fileName: String?): JSONObject? {
        val dir = reportDir() ?: return null
        if (fileName == null) return null
        return try {
            JSONObject(File(dir, fileName).readText())
        } catch (e: Exception) {
            null
        }
    }

    /** Stores a report under [fileName]. */
    @JvmStatic
    fun writeReport(fileName: String, content: String) {
        val dir = reportDir() ?: return
        try {
            File(dir, fileName).writeText(content)
        } catch (e: Exception) {
            // A report that cannot be written is dropped.
        }
    }

    @JvmStatic
    fun deleteReport(fileName: String?): Boolean {
        val dir = reportDir() ?: return false
        return fileName != null && File(dir, fileName).delete()
    }

    /** Posts the reports under [key] to the app's instruments edge; [callback] hears the answer. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: com.facebook.ReportsSentCallback) {
        val params = JSONObject()
        try {
            params.put(key, reports.toString())
        } catch (e: JSONException) {
            return
        }
        val appId = com.facebook.FacebookSdkSettings.getApplicationId() ?: return
        val request = GraphRequests.newPostRequest(null, String.format("%s/instruments", appId), params, callback)
        com.facebook.GraphRequestAsyncTask(com.facebook.GraphRequestBatch(listOf(request))).executeOnExecutor(com.facebook.FacebookSdkSettings.backgroundExecutor())
    }
}
