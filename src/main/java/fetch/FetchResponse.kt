package fetch

/** A fetched response: its HTTP status code and its body, null when it has none. */
class FetchResponse(private val statusCode: Int, private val responseBody: ResponseBody?) {
    fun code(): Int = statusCode

    fun body(): ResponseBody? = responseBody
}
