package app.provider

import app.core.CoreService
import java.util.concurrent.TimeUnit

/** Hands out the one shared HTTP client, built on first use. */
object ServiceProvider {
    private val client: CoreService by lazy {
        okhttp3.OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()
    }

    @JvmStatic
    fun get(): CoreService = client
}
