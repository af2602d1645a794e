package channels

import kotlinx.coroutines.channels.Channel

/**
 * A channel buffering up to its capacity; senders wait while it is full. Elements that are never
 * delivered go to the undelivered-element callback.
 */
open class BufferedQueue protected constructor(channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
        this(Channel(capacity, onUndeliveredElement = onUndeliveredElement))
}
