package extractor

import java.io.EOFException
import java.io.IOException
import java.io.InputStream

/**
 * An [ExtractorInput] over a stream whose bytes can be peeked ahead of the read position: peeked
 * bytes are kept until read. [peekPosition] is how far peeking has got past the read position;
 * setting it to 0 starts peeking over from the read position.
 */
class StreamInput(private val source: InputStream) : ExtractorInput {
    @JvmField
    var peekPosition: Int = 0

    private var peekBuffer = ByteArray(8192)

    /** Bytes after the read position already taken from the stream. */
    private var peekBufferLength = 0

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (peekBufferLength > 0) {
            val count = minOf(length, peekBufferLength)
            System.arraycopy(peekBuffer, 0, buffer, offset, count)
            System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength - count)
            peekBufferLength -= count
            peekPosition = maxOf(0, peekPosition - count)
            return count
        }
        return source.read(buffer, offset, length)
    }

    /**
     * Peeks [length] bytes into [target] at [offset]. Returns false when the input ended before any
     * byte and [allowEndOfInput] is set; otherwise a short input throws EOFException.
     */
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (!advancePeekPosition(length, allowEndOfInput)) return false
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length)
        return true
    }

    /** Advances the peek position by [length] bytes, with the same end-of-input rule as [peekFully]. */
    @Throws(IOException::class)
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean {
        val end = peekPosition + length
        if (end > peekBuffer.size) peekBuffer = peekBuffer.copyOf(maxOf(end, peekBuffer.size * 2))
        while (peekBufferLength < end) {
            val count = source.read(peekBuffer, peekBufferLength, end - peekBufferLength)
            if (count == -1) {
                if (allowEndOfInput && peekBufferLength == peekPosition) return false
                throw EOFException()
            }
            peekBufferLength += count
        }
        peekPosition = end
        return true
    }
}
