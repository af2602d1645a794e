package eventbus

import android.util.SparseBooleanArray

/** Told, per listener, which events (by id) reached it since its last flush. */
fun interface FlushEvent {
    fun onFlush(listener: Any?, flags: SparseBooleanArray)
}
