package callbacks

import app.events.EventConsumer

/** A stream's result consumer picked by kind. Kind 0 hands the result to [callback]. */
class ResultConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : EventConsumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> callback(it)
            else -> throw IllegalStateException("no result consumer of kind $kind")
        }
    }
}
