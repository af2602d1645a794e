package strings

/** String helpers. */
object TextUtil {
    /** The parts one after the other, a null part written as "null" as a string template would. */
    @JvmStatic
    fun join(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
