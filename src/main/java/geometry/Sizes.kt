package geometry

/**
 * A size packed in a Long: width's float bits in the high 32 bits, height's in the low 32 bits.
 */
object Sizes {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
