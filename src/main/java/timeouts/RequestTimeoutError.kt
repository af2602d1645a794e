package timeouts

import java.io.IOException

/** A request that did not complete within its timeout. */
class RequestTimeoutError(url: String, timeoutMillis: Long, cause: Throwable?) :
    IOException("Request timeout has expired [url=$url, request_timeout=$timeoutMillis ms]", cause)
