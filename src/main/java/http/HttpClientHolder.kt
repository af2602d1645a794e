package http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The shared OkHttp client for plain requests outside the API client (receipt verification). */
object HttpClientHolder {
    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
