package media

/** Reads [data] (its first [limit] bytes) bit by bit, most significant bit first. */
open class ByteReader(
    @JvmField val data: ByteArray,
    @JvmField val limit: Int,
) {
    private var byteOffset = 0
    private var bitOffset = 0

    fun getBitPosition(): Int = byteOffset * 8 + bitOffset

    fun setBitPosition(position: Int) {
        byteOffset = position / 8
        bitOffset = position - byteOffset * 8
        check(byteOffset < limit || (byteOffset == limit && bitOffset == 0)) { "bit position $position past the end" }
    }

    /** Reads [numBits] (0 to 32) bits as an int. */
    fun readBits(numBits: Int): Int {
        if (numBits == 0) return 0
        var value = 0
        for (i in 0 until numBits) {
            check(byteOffset < limit) { "read past the end" }
            val bit = (data[byteOffset].toInt() shr (7 - bitOffset)) and 1
            value = (value shl 1) or bit
            bitOffset++
            if (bitOffset == 8) {
                bitOffset = 0
                byteOffset++
            }
        }
        return value
    }
}
