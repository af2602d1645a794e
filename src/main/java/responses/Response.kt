package responses

import calls.ResponseCall
import webcore.StatusCode

/** A response: its status and the exchange that holds its body. */
class Response(private val status: StatusCode, private val call: ResponseCall) {
    fun status(): StatusCode = status

    fun call(): ResponseCall = call
}
