package api

import okhttp3.RequestBody
import reactive.CallableSingle
import reactive.Source
import java.util.concurrent.Callable

/**
 * One backend call: a path of a client, POSTed with a body or fetched with GET and query
 * parameters. Calling it sends it and gives the response body text; the steps that complete it
 * return it as a source, which sends it when subscribed (on the scheduler of subscribeOn).
 */
class ApiRequest(val client: ApiClient, val path: String) : Callable<String> {

    var body: RequestBody? = null
        private set

    var query: Map<String, String>? = null
        private set

    fun setBody(body: RequestBody): Source<String> {
        this.body = body
        return CallableSingle(this)
    }

    fun post(body: RequestBody): Source<String> = setBody(body)

    fun body(body: RequestBody): Source<String> = setBody(body)

    fun send(body: RequestBody): Source<String> = setBody(body)

    /** A GET with the given query parameters (none when null). */
    fun fetch(query: Map<String, String>?): Source<String> {
        this.body = null
        this.query = query
        return CallableSingle(this)
    }

    override fun call(): String = client.execute(this)
}
