package response

import functions.EventConsumer

/**
 * Value side of a request's observer, by kind. 25: the request succeeded; [callback] gets true and
 * the response body.
 */
class ResponseHandler(val callback: Function2<*, *, *>, val kind: Int) : EventConsumer {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            25 -> (callback as Function2<Any?, Any?, Any?>).invoke(true, value)
        }
    }
}
