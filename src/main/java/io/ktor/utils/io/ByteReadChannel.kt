package io.ktor.utils.io

import java.nio.ByteBuffer

/** A channel bytes are read from. */
interface ByteReadChannel {
    /** True once everything has been read and no more bytes can come. */
    fun isClosedForRead(): Boolean

    /** Why the channel was closed, if it was closed by a failure. */
    fun closedCause(): Throwable?

    /**
     * Hands [block] the buffer of readable bytes when at least [min] are there; what [block]
     * consumes is gone from the channel.
     */
    fun read(min: Int, block: (ByteBuffer) -> Unit)
}
