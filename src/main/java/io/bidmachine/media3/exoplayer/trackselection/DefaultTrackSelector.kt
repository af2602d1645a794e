package io.bidmachine.media3.exoplayer.trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.RendererCapabilities
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.TrackGroup

/** The track selector of the bundled media3 copy: here how it lists the tracks of a group. */
class DefaultTrackSelector {

    /** What the selection allows: whether a track beyond the renderer's capabilities may be taken. */
    class Parameters(@JvmField val exceedRendererCapabilitiesIfNecessary: Boolean)

    /** One track of a group offered to a renderer, and whether the renderer may play it. */
    open class TrackInfo(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
        @JvmField val isSupported: Boolean,
    ) {
        @JvmField
        val format: Format = trackGroup.getFormat(trackIndex)

        /** Lists the tracks of a group for a renderer, given the renderer's support of each. */
        fun interface Factory<T : TrackInfo> {
            fun create(rendererIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<T>
        }
    }

    companion object {
        /**
         * One entry per track of [trackGroup]: supported when the renderer handles the format, or
         * when it only exceeds the renderer's capabilities and [parameters] allow that.
         */
        @JvmStatic
        fun ች(parameters: Parameters?, rendererIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<TrackInfo> {
            val group = trackGroup!!
            return (0 until group.length).map { index ->
                val support = RendererCapabilities.getFormatSupport(formatSupport!![index])
                val supported = support == C.FORMAT_HANDLED ||
                    (parameters!!.exceedRendererCapabilitiesIfNecessary && support == C.FORMAT_EXCEEDS_CAPABILITIES)
                TrackInfo(rendererIndex, group, index, supported)
            }
        }
    }
}
