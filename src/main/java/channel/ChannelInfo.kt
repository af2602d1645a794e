package channel

import api.ApiHost
import org.json.JSONObject

/**
 * The app's channel, i.e. the cloud platform the app works with (ApiHost.platform, "quickearn"
 * unless switched), and the install referrer the start saves once Play has answered.
 */
object ChannelInfo {
    @JvmStatic
    val channel: String
        get() = ApiHost.platform

    /** Keeps the install referrer (as JSON with its "referrer"), for the install report. */
    @JvmStatic
    fun saveReferrer(referrer: String?) {
        if (referrer.isNullOrEmpty()) return
        appprefs.Prefs.mInstallInfo = JSONObject()
            .put("referrer", referrer)
            .toString()
    }
}
