package io.ktor.utils.io

import java.nio.ByteBuffer

/**
 * A read channel over fixed content: the bytes between [content]'s position and limit, read
 * in place (not copied). It is complete from the start, so it ends when they are consumed and
 * never fails.
 */
class ByteBufferReadChannel(private val content: ByteBuffer) : ByteReadChannel {
    override fun isClosedForRead(): Boolean = !content.hasRemaining()

    override fun closedCause(): Throwable? = null

    override fun read(min: Int, block: (ByteBuffer) -> Unit) {
        if (content.remaining() >= min && content.hasRemaining()) {
            block(content)
        }
    }
}
