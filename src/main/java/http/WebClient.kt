package http

/** The HTTP client the video sniffer's playlist and size requests go through. */
typealias WebClient = okhttp3.OkHttpClient
