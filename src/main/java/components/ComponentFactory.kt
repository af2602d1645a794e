package components

import com.google.firebase.messaging.u1f40_2

/** Encodes a message for its transport. */
interface ComponentFactory {
    fun encodeMessage(message: u1f40_2?): Any?
}
