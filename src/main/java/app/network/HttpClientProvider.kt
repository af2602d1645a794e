package app.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client the downloads share (one connection pool for every task). */
object HttpClientProvider {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    @JvmStatic
    fun get(): OkHttpClient = client
}
