package media

/**
 * A byte array read from front to back: [pos] is the read position, [limit] the end of the
 * valid bytes. Multi-byte values are big-endian.
 */
open class UtcTiming(
    @JvmField var data: ByteArray,
    @JvmField var limit: Int,
) {
    @JvmField
    var pos: Int = 0

    constructor() : this(ByteArray(0), 0)

    fun bytesLeft(): Int = limit - pos

    fun capacity(): Int = data.size

    /** Grows the array to at least [size] bytes, keeping its content. */
    fun ensureCapacity(size: Int) {
        if (size > data.size) data = data.copyOf(size)
    }

    fun seekTo(position: Int) {
        require(position in 0..limit) { "position $position outside 0..$limit" }
        pos = position
    }

    fun skipBytes(count: Int) = seekTo(pos + count)

    fun readUnsignedByte(): Int = data[pos++].toInt() and 0xFF

    fun readInt(): Int =
        (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()
}
