package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * A channel of [capacity] that never makes senders wait: when full it drops by [onBufferOverflow]
 * (2: the oldest element, 3: the newest one).
 */
class ConflatedQueue(capacity: Int, onBufferOverflow: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    BufferedQueue(
        Channel(
            capacity,
            if (onBufferOverflow == 3) BufferOverflow.DROP_LATEST else BufferOverflow.DROP_OLDEST,
            onUndeliveredElement
        )
    )
