package app.util

import java.text.DecimalFormat

/** Formats a byte count with the given DecimalFormat pattern and the largest fitting unit. */
object SizeFormat {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(bytes: Long, pattern: String): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat(pattern).format(value) + UNITS[unit]
    }
}
