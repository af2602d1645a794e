package ui

import android.content.res.Resources

/** Screen unit conversions with the device's display metrics. */
object DisplayUnits {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
