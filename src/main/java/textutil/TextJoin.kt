package textutil

/** Joins the parts of a message into one string, in order. */
object TextJoin {
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        return sb.toString()
    }
}
