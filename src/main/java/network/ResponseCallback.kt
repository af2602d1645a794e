package network

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.DownloadTask
import cloud.model.SubsResponsePacket
import com.google.gson.Gson
import debug.DebugConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp callback by kind. 5: the receipt verifier's answer; [callback] runs on the main thread
 * with the granted licence, and only when the server grants an active one.
 */
class ResponseCallback(val callback: (Any?) -> Unit, val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (DebugConfig.isDebug) {
            Log.e("network_disk", "request failed ${call.request().url}", e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            5 -> {
                val license = response.use {
                    if (!it.isSuccessful) return@use null
                    try {
                        Gson().fromJson<SubsResponsePacket?>(it.body?.string() ?: "", DownloadTask().type)?.data
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (license != null && license.isActive()) {
                    Handler(Looper.getMainLooper()).post { callback(license) }
                } else if (DebugConfig.isDebug) {
                    Log.e("network_disk", "receipt not verified ${response.code}")
                }
            }
        }
    }
}
