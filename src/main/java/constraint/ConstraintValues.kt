package constraint

/**
 * Layout constraints packed in a Long, 16 bits a field: minWidth (bits 0-15), maxWidth (16-31),
 * minHeight (32-47), maxHeight (48-63). A max field of 0xFFFF means unbounded (Int.MAX_VALUE).
 */
object ConstraintValues {
    private const val FIELD = 0xFFFFL
    const val INFINITY = Int.MAX_VALUE

    @JvmStatic
    fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        require(minWidth in 0..0xFFFE && minHeight in 0..0xFFFE) { "min size out of range" }
        require(maxWidth == INFINITY || maxWidth in minWidth..0xFFFE) { "maxWidth out of range: $maxWidth" }
        require(maxHeight == INFINITY || maxHeight in minHeight..0xFFFE) { "maxHeight out of range: $maxHeight" }
        fun max(v: Int) = if (v == INFINITY) FIELD else v.toLong()
        return minWidth.toLong() or (max(maxWidth) shl 16) or (minHeight.toLong() shl 32) or (max(maxHeight) shl 48)
    }

    @JvmStatic
    fun minWidth(constraints: Long): Int = (constraints and FIELD).toInt()

    @JvmStatic
    fun maxWidth(constraints: Long): Int = unbounded((constraints ushr 16) and FIELD)

    @JvmStatic
    fun minHeight(constraints: Long): Int = ((constraints ushr 32) and FIELD).toInt()

    @JvmStatic
    fun maxHeight(constraints: Long): Int = unbounded((constraints ushr 48) and FIELD)

    private fun unbounded(field: Long): Int = if (field == FIELD) INFINITY else field.toInt()
}
