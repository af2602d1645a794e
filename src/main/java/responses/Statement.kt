package responses

import bodies.OutgoingBody
import calls.ResponseCall
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import requests.RequestBuilder
import timeouts.RequestTimeoutError
import web.WebClient
import webcore.RequestMethod
import webcore.StatusCode

/** A request ready to run on a client: execute sends it (on the IO dispatcher) and reads the whole response. */
class Statement(private val builder: RequestBuilder, private val client: WebClient) {

    suspend fun execute(): Response = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(builder.url)
        for ((name, value) in builder.headers) request.header(name, value)
        if (builder.requestMethod == RequestMethod.POST) {
            request.post(bodyBytes().toRequestBody(null))
        } else {
            request.get()
        }
        var http = client.client
        if (builder.timeoutMillis > 0L) {
            http = http.newBuilder().callTimeout(builder.timeoutMillis, TimeUnit.MILLISECONDS).build()
        }
        try {
            http.newCall(request.build()).execute().use { response ->
                Response(StatusCode(response.code), ResponseCall(response.body?.bytes() ?: ByteArray(0)))
            }
        } catch (e: InterruptedIOException) {
            throw RequestTimeoutError(builder.url, builder.timeoutMillis, e)
        }
    }

    /** An OutgoingBody gives its own bytes; a byte array is sent as it is. */
    private fun bodyBytes(): ByteArray = when (val body = builder.body) {
        is OutgoingBody -> body.bytes()
        is ByteArray -> body
        null -> ByteArray(0)
        else -> throw IllegalArgumentException("No conversion of a ${builder.bodyTypeInfo?.type ?: body.javaClass} body to bytes")
    }
}
