package report

import android.os.Handler
import android.os.Looper
import android.util.Log
import api.ApiClient
import debug.DebugConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Asks the backend for the play link of a network file before it plays (DataAction): the file and
 * the link it was shared by go to [url] as JSON; the link ("data" of the answer) reaches the
 * callback on the main thread, or "" when the request fails.
 */
object ReportSender {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun send(url: String, fileId: String, linkId: String, callback: (Any?) -> Any?) {
        Thread {
            val link = try {
                val body = JSONObject().put("file_id", fileId).put("link_id", linkId).toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                ApiClient.http.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    val text = response.body?.string() ?: ""
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    JSONObject(text).getString("data")
                }
            } catch (e: Exception) {
                if (DebugConfig.enabled) Log.e("network_disk", "CouldFileDownloadUrlGet -> " + e.message)
                ""
            }
            mainHandler.post { callback(link) }
        }.start()
    }
}
