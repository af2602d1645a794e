package io.ktor.utils.io

import java.nio.ByteBuffer

/**
 * A read channel over fixed content: the bytes between [content]'s position and limit, read
 * in place (not copied). It is complete from the start, so it ends when they are consumed and
 * never fails.
 */
class u3a12_2(private val content: ByteBuffer) : u30ac_2 {
    override fun 㨒(): Boolean = !content.hasRemaining()

    override fun 㾯(): Throwable? = null

    override fun ᣐ(min: Int, block: (ByteBuffer) -> Unit) {
        if (content.remaining() >= min && content.hasRemaining()) {
            block(content)
        }
    }
}
