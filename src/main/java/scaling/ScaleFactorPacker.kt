package scaling

/**
 * Packs a horizontal and a vertical scale factor into one Long, as geometry.Sizes reads a size:
 * scaleX's float bits high, scaleY's low.
 */
object ScaleFactorPacker {
    @JvmStatic
    fun pack(scaleX: Float, scaleY: Float): Long =
        (scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xFFFFFFFFL)
}
