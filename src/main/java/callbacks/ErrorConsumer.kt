package callbacks

import android.util.Log
import app.events.EventConsumer

/**
 * A stream's error consumer picked by kind. Kind 0 logs the error and hands [callback] an empty
 * list, so the screen shows no rows rather than stale ones.
 */
class ErrorConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : EventConsumer<Throwable> {
    override fun accept(it: Throwable) {
        when (kind) {
            0 -> {
                Log.w("ErrorConsumer", "load failed", it)
                callback(emptyList<Any?>())
            }
            else -> throw IllegalStateException("no error consumer of kind $kind")
        }
    }
}
