package api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import operators.MappedRequest
import reactive.Source
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The backend client of one net-disk platform. Every call starts an [ApiRequest] for a path under
 * the platform's base URL ([ApiHost.baseUrlFor]); the callers use several names for that start.
 */
class ApiClient(val platform: String) {

    val baseUrl: String
        get() = ApiHost.baseUrlFor(platform)

    fun request(path: String): ApiRequest = ApiRequest(this, path)

    fun post(path: String): ApiRequest = request(path)

    fun service(path: String): ApiRequest = request(path)

    fun endpoint(path: String): ApiRequest = request(path)

    fun newRequest(path: String): ApiRequest = request(path)

    /**
     * A directory page of a user's net disk: the user, the directory and the paging values
     * (current_page, page_size) go as query parameters of the open-data endpoint; the result is
     * the page as a [cloud.model.FileLinkInfo].
     */
    fun getDirData(uid: String, dirId: String, params: Map<String, String>): Source<Any?> {
        val query = LinkedHashMap<String, String>()
        query["uid"] = uid
        query["dir_id"] = dirId
        query.putAll(params)
        return MappedRequest(request(OPEN_DATA_PATH).fetch(query), ResponseMapper(this, 1), 2)
    }

    fun directory(uid: String, dirId: String, params: Map<String, String>): Source<Any?> =
        getDirData(uid, dirId, params)

    /** Sends the request and returns the response body; an HTTP error status throws. */
    @Throws(IOException::class)
    fun execute(request: ApiRequest): String {
        val url = (baseUrl + request.path).toHttpUrl().newBuilder()
        request.query?.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val builder = Request.Builder().url(url.build())
        val body = request.body
        if (body != null) builder.post(body) else builder.get()
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for ${request.path}: $text")
            }
            return text
        }
    }

    companion object {
        const val OPEN_DATA_PATH = "/v1/app/open/data"

        @JvmField
        val http: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
