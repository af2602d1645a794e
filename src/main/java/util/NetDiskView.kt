package util

object NetDiskView {
    /** value limited to min..max (min wins when max is below it). */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}
