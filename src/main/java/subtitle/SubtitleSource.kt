package subtitle

/** Subtitle cues by time: the times at which the cues change, and the cues shown at a time (microseconds). */
interface SubtitleSource {
    fun getNextEventTimeIndex(timeUs: Long): Int
    fun getEventTimeCount(): Int
    fun getEventTime(index: Int): Long
    fun getCues(timeUs: Long): List<Any?>
}
