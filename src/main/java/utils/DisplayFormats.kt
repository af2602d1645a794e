package utils

import java.text.DecimalFormat

/** Numbers as text for logs and labels. */
object DisplayFormats {
    /** [value] in the DecimalFormat [pattern], such as "#.00". */
    @JvmStatic
    fun formatDecimal(value: Number, pattern: String): String = DecimalFormat(pattern).format(value)

    /**
     * A byte count in the largest fitting unit with one decimal: SI units of 1000 ("1.5 MB") when
     * [si] is set, binary units of 1024 ("1.4 MiB") otherwise.
     */
    @JvmStatic
    fun formatSize(si: Boolean, bytes: Long): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        var value = bytes.toDouble()
        var exponent = 0
        while (value >= unit && exponent < 6) {
            value /= unit
            exponent++
        }
        val prefix = (if (si) "kMGTPE" else "KMGTPE")[exponent - 1] + if (si) "" else "i"
        return String.format(java.util.Locale.US, "%.1f %sB", value, prefix)
    }
}
