package mathutil

import kotlin.math.roundToInt

object MathUtils {
    /** The nearest int (halves go up); NaN throws. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
