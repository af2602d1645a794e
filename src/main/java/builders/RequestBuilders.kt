package builders

import requests.RequestBuilder

/** Steps that fill in a request: its url, and its headers through a block handed the header map. */
object RequestBuilders {
    @JvmStatic
    fun url(builder: RequestBuilder, url: String) {
        builder.url = url
    }

    @JvmStatic
    fun headers(builder: RequestBuilder, block: (Any?) -> Any?) {
        block(builder.headers)
    }
}
