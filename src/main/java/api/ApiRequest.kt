package api

import okhttp3.RequestBody
import java.util.concurrent.Callable

/**
 * One backend call: a path of a client, POSTed with a body or fetched with GET and query
 * parameters. Calling it sends it and gives the response body text.
 */
class ApiRequest(val client: ApiClient, val path: String) : Callable<String> {

    var body: RequestBody? = null
        private set

    var query: Map<String, String>? = null
        private set

    fun setBody(body: RequestBody): ApiRequest {
        this.body = body
        return this
    }

    fun post(body: RequestBody): ApiRequest = setBody(body)

    fun body(body: RequestBody): ApiRequest = setBody(body)

    fun send(body: RequestBody): ApiRequest = setBody(body)

    /** A GET with the given query parameters (none when null). */
    fun fetch(query: Map<String, String>?): ApiRequest {
        this.body = null
        this.query = query
        return this
    }

    override fun call(): String = client.execute(this)
}
