package io.bidmachine.media3.exoplayer.analytics

import android.util.SparseArray
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.video.VideoSize

/**
 * The bundled media3 copy's analytics collector: it hands each player event to the analytics
 * listeners with the time the event happened at. [eventTimes] holds, per event flag, the time of
 * the last event of the current iteration; the statics are the per-event steps its listener set
 * runs for each listener.
 */
class DefaultAnalyticsCollector {
    @JvmField
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()

    companion object {
        @JvmStatic
        fun ᮍ(eventTime: AnalyticsListener.EventTime?, commands: Player.Commands?, listener: AnalyticsListener) =
            listener.onAvailableCommandsChanged(eventTime!!, commands!!)

        @JvmStatic
        fun ὀ(eventTime: AnalyticsListener.EventTime?, cueGroup: CueGroup?, listener: AnalyticsListener) =
            listener.onCues(eventTime!!, cueGroup!!)

        @JvmStatic
        fun ᔇ(eventTime: AnalyticsListener.EventTime?, videoSize: VideoSize?, listener: AnalyticsListener) =
            listener.onVideoSizeChanged(eventTime!!, videoSize!!)

        @JvmStatic
        fun 䄼(eventTime: AnalyticsListener.EventTime?, parameters: PlaybackParameters?, listener: AnalyticsListener) =
            listener.onPlaybackParametersChanged(eventTime!!, parameters!!)

        @JvmStatic
        fun ᣐ(eventTime: AnalyticsListener.EventTime?, tracks: Tracks?, listener: AnalyticsListener) =
            listener.onTracksChanged(eventTime!!, tracks!!)

        @JvmStatic
        fun ᵃ(eventTime: AnalyticsListener.EventTime?, deviceInfo: DeviceInfo?, listener: AnalyticsListener) =
            listener.onDeviceInfoChanged(eventTime!!, deviceInfo!!)

        @JvmStatic
        fun 㤂(eventTime: AnalyticsListener.EventTime?, metadata: Metadata?, listener: AnalyticsListener) =
            listener.onMetadata(eventTime!!, metadata!!)

        @JvmStatic
        fun 䃆(
            eventTime: AnalyticsListener.EventTime?,
            parameters: TrackSelectionParameters?,
            listener: AnalyticsListener,
        ) = listener.onTrackSelectionParametersChanged(eventTime!!, parameters!!)

        @JvmStatic
        fun ࡏ(eventTime: AnalyticsListener.EventTime?, attributes: AudioAttributes?, listener: AnalyticsListener) =
            listener.onAudioAttributesChanged(eventTime!!, attributes!!)

        /** The cue list of the older cue event (its elements are the cues shown). */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun ⵧ(eventTime: AnalyticsListener.EventTime?, cues: List<*>?, listener: AnalyticsListener) =
            listener.onCues(eventTime!!, cues as List<Cue>)

        /** The end of one iteration: the listener hears every event flag set in it at once. */
        @JvmStatic
        fun ゼ(collector: DefaultAnalyticsCollector?, player: Player?, listener: AnalyticsListener, flags: FlagSet) =
            listener.onEvents(player!!, AnalyticsListener.Events(flags, collector!!.eventTimes))
    }
}
