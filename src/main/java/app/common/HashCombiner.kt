package app.common

/** String building helpers (keys, paths, messages). */
object HashCombiner {
    /** The parts joined in order, each as its string value ("null" for null). */
    @JvmStatic
    fun combine(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    /** [prefix] + [first] + [middle] + [second] + [suffix]. */
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
