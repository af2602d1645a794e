package ui.graphics

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * A colour as Compose packs it in a Long (for sRGB: the ARGB int in the high 32 bits).
 */
class Color(@JvmField val value: Long) {
    companion object {
        /** The packed "no colour set" value. */
        @JvmField
        val UNSPECIFIED: Long = ComposeColor.Unspecified.value.toLong()

        @JvmField
        val TRANSPARENT: Long = ComposeColor.Transparent.value.toLong()

        /** Compose's text form, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
        @JvmStatic
        fun describe(value: Long): String = ComposeColor(value.toULong()).toString()

        @JvmStatic
        fun equalTo(a: Long, b: Long): Boolean = ComposeColor(a.toULong()) == ComposeColor(b.toULong())
    }
}
