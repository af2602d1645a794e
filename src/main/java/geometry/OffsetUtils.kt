package geometry

/** An offset packed in a Long: x in the high 32 bits, y in the low ones (float bits). */
object OffsetUtils {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits(packed.toInt())
}
