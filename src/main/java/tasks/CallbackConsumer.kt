package tasks

import functions.EventConsumer

/** Value side of a background lookup; kind 0 hands the value to [callback]. */
class CallbackConsumer(val kind: Int, val callback: (Any?) -> Unit) : EventConsumer {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> callback(value)
        }
    }
}
