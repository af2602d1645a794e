package graph

import org.json.JSONObject

/** Requests to the Facebook Graph API made by the bundled Facebook SDK. */
object GraphRequests {
    /** The Graph API's address. */
    const val GRAPH_URL = "https://graph.facebook.com"

    /** A POST of [params] to [graphPath]; [callback] gets the answer's JSON, or null when it failed. */
    class Request(
        @JvmField val accessToken: String?,
        @JvmField val graphPath: String,
        @JvmField val params: JSONObject,
        @JvmField val callback: com.facebook.ReportsSentCallback?
    )

    @JvmStatic
    fun newPostRequest(accessToken: String?, graphPath: String, params: JSONObject, callback: com.facebook.ReportsSentCallback?): Request =
        Request(accessToken, graphPath, params, callback)
}
