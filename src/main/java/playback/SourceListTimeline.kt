package playback

/**
 * The timeline of a playlist: its sources' timelines in playlist order ([childTimelines]) and the
 * periods they hold, each by uid with its offset in its window. Empty when it holds no period.
 */
class SourceListTimeline(
    @JvmField val childTimelines: Array<SourceListTimeline>,
    private val periodOffsetsUs: Map<Any, Long>,
) {
    fun isEmpty(): Boolean = periodOffsetsUs.isEmpty()

    /** Fills [period] with the period of [uid] and returns it. */
    fun lookupPeriod(uid: Any, period: Period): Period {
        period.uid = uid
        period.windowOffsetUs = periodOffsetsUs[uid] ?: 0L
        return period
    }

    /** A period: its uid and where it starts in its window. */
    class Period {
        @JvmField
        var uid: Any? = null

        @JvmField
        var windowOffsetUs = 0L
    }

    companion object {
        @JvmField
        val EMPTY = SourceListTimeline(emptyArray(), emptyMap())
    }
}
