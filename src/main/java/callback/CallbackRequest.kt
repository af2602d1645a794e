package callback

/** An HTTP response as the cache interceptor handles it. */
typealias CallbackRequest = okhttp3.Response
