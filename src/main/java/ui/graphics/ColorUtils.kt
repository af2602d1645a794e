package ui.graphics

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.luminance

object ColorUtils {
    /** Relative luminance of a packed colour, 0 (black) to 1 (white). */
    @JvmStatic
    fun luminance(value: Long): Float = ComposeColor(value.toULong()).luminance()
}
