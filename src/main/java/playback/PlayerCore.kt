package playback

import analytics.PlaybackAnalytics

/**
 * The application-thread side of the player: the last playback state it applied, the holders of
 * its playlist's sources, and the bookkeeping of updates from the internal thread (DispatchTask
 * 26). Listeners hear each state applied; its renderers' events go to [eventCollector].
 */
class PlayerCore(@JvmField var playbackState: PlaybackUpdate.State) {
    @JvmField
    var pendingAcks = 0

    @JvmField
    var hasPendingDiscontinuity = false

    @JvmField
    var discontinuityReason = 0

    @JvmField
    var playWhenReadyReason = 0

    @JvmField
    var maskingIndex = -1

    @JvmField
    var maskingPositionMs = 0L

    @JvmField
    val period = SourceListTimeline.Period()

    @JvmField
    val sourceHolders = ArrayList<SourceHolder>()

    @JvmField
    val listeners = ArrayList<Listener>()

    /** The analytics the player's events are sent to. */
    lateinit var eventCollector: PlaybackAnalytics

    /**
     * Makes [state] the current one and tells the listeners what changed: the timeline change
     * reason, the play-when-ready reason, whether a position discontinuity happened (with its
     * reason and the new position, C.TIME_UNSET when none) and the masked media item index.
     */
    fun applyState(
        state: PlaybackUpdate.State,
        timelineChangeReason: Int,
        playWhenReadyReason: Int,
        seekProcessed: Boolean,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityPositionUs: Long,
        mediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean,
    ) {
        val previous = playbackState
        playbackState = state
        for (listener in listeners) {
            if (previous.timeline !== state.timeline) listener.onTimelineChanged(state.timeline, timelineChangeReason)
            if (positionDiscontinuity) listener.onPositionDiscontinuity(discontinuityReason, discontinuityPositionUs)
        }
    }

    /** One source of the playlist and its current timeline. */
    class SourceHolder(@JvmField var timeline: SourceListTimeline)

    /** Hears the player's state changes. */
    interface Listener {
        fun onTimelineChanged(timeline: SourceListTimeline, reason: Int)

        fun onPositionDiscontinuity(reason: Int, positionUs: Long)
    }
}
