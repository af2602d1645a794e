package copy

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteBufferReadChannel
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Copy this channel to a [channel] limiting the size to [limit] bytes.
 */
suspend fun ByteReadChannel.copyTo(channel: FileChannel, limit: Long): Long {
    // A zero limit skips the loop but still rethrows any stored error before returning 0.
    require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
    val source = this as ByteBufferReadChannel
    if (source.isClosedForRead()) {
        source.closedCause()?.let { throw it }
        return 0L
    }
    var copied = 0L

    while (copied < limit) {
        source.read(0) { buffer: ByteBuffer ->
            if (limit - copied < buffer.remaining()) {
                val oldLimit = buffer.limit()
                // This fits in an Int because it is below buffer.remaining(). With limit 10,
                // copied 6 and 8 bytes remaining, the limit moves to position + 4.
                buffer.limit(buffer.position() + (limit - copied).toInt())
                // FileChannel.write may write fewer bytes than remain, so the write repeats until
                // the window is drained.
                while (buffer.hasRemaining()) {
                    channel.write(buffer)
                }
                // Restoring the limit leaves the bytes beyond the cap unconsumed in the buffer.
                buffer.limit(oldLimit)
                copied += (limit - copied)
            } else {
                var copiedNow = 0L
                while (buffer.hasRemaining()) {
                    copiedNow += channel.write(buffer)
                }
                copied += copiedNow
            }
        }
        if (source.isClosedForRead()) break
    }

    source.closedCause()?.let { throw it }
    return copied
}
