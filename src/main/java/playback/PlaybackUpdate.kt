package playback

/**
 * A playback state from the player's internal thread (DispatchTask 26), with the number of
 * operations it acknowledges and whether it reports a discontinuity or a play-when-ready reason.
 */
class PlaybackUpdate(@JvmField var state: State) {
    @JvmField
    var ackCount = 0

    @JvmField
    var hasDiscontinuity = false

    @JvmField
    var discontinuityReason = 0

    @JvmField
    var hasPlayWhenReadyReason = false

    @JvmField
    var playWhenReadyReason = 0

    /** Where playback is: the timeline, the playing period and the positions in it. */
    class State(
        @JvmField val timeline: SourceListTimeline,
        @JvmField val periodId: PeriodId,
        @JvmField val startPositionUs: Long,
        @JvmField val positionUs: Long,
    )

    /** Names a period by its uid; an ad period also has the index of its ad group. */
    data class PeriodId(@JvmField val uid: Any, @JvmField val adGroupIndex: Int = -1) {
        fun isAdPeriod(): Boolean = adGroupIndex != -1
    }
}
