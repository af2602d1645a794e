package upstream

import java.io.IOException

/** A source of bytes read in order. */
interface AdCounter {
    /** Reads up to [length] bytes into [buffer] at [offset]; the count read, or -1 at the end of the input. */
    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
