package app.core

/** The HTTP client the video sniffer sends its playlist and size requests through. */
typealias CoreService = okhttp3.OkHttpClient
