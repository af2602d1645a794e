package contenttypes

import requests.RequestBuilder

/** Sets the type a request's body is sent as. */
object ContentTypes {
    @JvmStatic
    fun contentType(builder: RequestBuilder, type: String) {
        builder.headers["Content-Type"] = type
    }
}
