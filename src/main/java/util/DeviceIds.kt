package util

/**
 * String building helpers for generated toString and key code.
 */
object DeviceIds {
    /** Appends value and the closing character, and returns the whole text built so far. */
    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()

    /** first, separator and second in one string, e.g. ("12", "_", "home") gives "12_home". */
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String = "$first$separator$second"
}
