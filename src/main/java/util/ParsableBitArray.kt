package util

import media.ByteReader

/** Bits of a byte array read most significant first ([ByteReader] with a bit position setter). */
class ParsableBitArray(data: ByteArray, limit: Int) : ByteReader(data, limit) {

    /** Reads the first [limit] bytes of [data] from bit [position] on. */
    constructor(data: ByteArray, position: Int, limit: Int) : this(data, limit) {
        setBitPosition(position)
    }

    /** Moves to bit [position]. */
    fun setPosition(position: Int) = setBitPosition(position)
}
