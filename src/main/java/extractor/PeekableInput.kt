package extractor

import java.io.IOException

/** An input whose bytes can be peeked ahead of the read position without consuming them. */
interface PeekableInput {
    /** How far peeking has advanced past the read position; setting it to 0 rewinds the peek. */
    var peekPosition: Long

    /**
     * Peeks [length] bytes into [target] at [offset]. Returns false when the input ended before
     * any byte and [allowEndOfInput] is set; otherwise a short input throws EOFException.
     */
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    /** Advances the peek position by [length] bytes, with the same end-of-input rule as [peekFully]. */
    @Throws(IOException::class)
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean
}
