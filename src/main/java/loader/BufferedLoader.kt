package loader

/** A source of media that loads ahead of the playback position, in microseconds. */
interface BufferedLoader {
    /** Loads more when possible; true when loading made progress. */
    fun continueLoading(l: Long): Boolean

    /** The buffered position, or Long.MIN_VALUE when the source has loaded everything. */
    fun getBufferedPositionUs(): Long

    /** The position of the next load, or Long.MIN_VALUE when nothing is left to load. */
    fun getNextLoadPositionUs(): Long

    fun isLoading(): Boolean

    fun reevaluateBuffer(l: Long)
}
