package collect

/** Collects the lines of an outgoing message in order. */
class RtspWriter {
    private val lines = ArrayList<String>()

    fun add(line: String): RtspWriter {
        lines.add(line)
        return this
    }

    fun build(): List<String> = ArrayList(lines)
}
