package util

import android.util.SparseBooleanArray

/** A set of player event flags: [flags] holds each set event; flagAt gives the index-th set one. */
class EventFlags(@JvmField val flags: SparseBooleanArray) {
    fun flagAt(index: Int): Int = flags.keyAt(index)
}
