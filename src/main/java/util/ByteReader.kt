package util

import media.UtcTiming

/**
 * A byte array read from front to back by the media parsers ([UtcTiming] with the readers they
 * call): [pos] is the read position, [limit] the end of the valid bytes; values are big-endian.
 */
class ByteReader : UtcTiming {
    constructor() : super()

    /** Reads all of [data]. */
    constructor(data: ByteArray) : super(data, data.size)

    /** A new array of [size] bytes, all of them valid. */
    constructor(size: Int) : super(ByteArray(size), size)

    /** Reads the first [limit] bytes of [data] from the start. */
    fun setData(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        pos = 0
    }

    /** Starts over with [limit] valid bytes, growing the array when it is smaller. */
    fun reset(limit: Int) = setData(if (capacity() < limit) ByteArray(limit) else data, limit)

    fun setPosition(position: Int) = seekTo(position)

    fun setLimit(limit: Int) {
        require(limit in 0..data.size) { "limit $limit outside 0..${data.size}" }
        this.limit = limit
    }

    fun peekUnsignedByte(): Int = data[pos].toInt() and 0xFF

    fun readByte(): Byte = data[pos++]

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt24(): Int = (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    /** A 32-bit value stored as four 7-bit groups (ID3 tag sizes). */
    fun readSynchsafeInt(): Int =
        (readUnsignedByte() shl 21) or (readUnsignedByte() shl 14) or (readUnsignedByte() shl 7) or readUnsignedByte()

    /** Copies the next [length] bytes into [buffer] at [offset]. */
    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, pos, buffer, offset, length)
        pos += length
    }
}
