package rtsp

/**
 * The play range of an RTSP session ("npt=start-end", in ms; [endMs] Long.MIN_VALUE + 1 when open
 * ended or live).
 */
class RtspRange(@JvmField val startMs: Long, @JvmField val endMs: Long) {
    companion object {
        private const val UNSET = Long.MIN_VALUE + 1

        @JvmField
        val none = RtspRange(0L, UNSET)

        @JvmStatic
        fun parse(value: String): RtspRange {
            val npt = value.substringAfter("npt=", "").trim()
            if (npt.isEmpty()) return none
            val start = npt.substringBefore('-').trim()
            val end = npt.substringAfter('-', "").trim()
            val startMs = if (start == "now" || start.isEmpty()) 0L else (start.toDouble() * 1000).toLong()
            val endMs = if (end.isEmpty()) UNSET else (end.toDouble() * 1000).toLong()
            return RtspRange(startMs, endMs)
        }
    }
}
