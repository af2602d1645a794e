package web

import okhttp3.OkHttpClient

/** The HTTP client requests are run on. */
class WebClient(@JvmField val client: OkHttpClient)
