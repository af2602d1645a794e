package failure

import functions.EventConsumer

/**
 * Error side of a request's observer, by kind. 24: the request failed; [callback] gets false and
 * the error's message.
 */
class FailureHandler(val callback: Function2<*, *, *>, val kind: Int) : EventConsumer {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            24 -> (callback as Function2<Any?, Any?, Any?>).invoke(false, (value as Throwable).message)
        }
    }
}
