package io.bidmachine.media3.exoplayer.source.ads

import adstates.AdStateMap
import io.bidmachine.media3.common.Timeline

/**
 * A media source of the bundled media3 copy whose ads are inserted server-side: it keeps the ad
 * playback state of each period and the content timeline they apply to.
 */
class ServerSideAdInsertionMediaSource {
    @JvmField
    var adPlaybackStates: AdStateMap = emptyMap()

    @JvmField
    var contentTimeline: Timeline? = null

    companion object {
        /** Applies new ad playback states, for the content [timeline], on the playback thread. */
        @JvmStatic
        fun ệ(source: ServerSideAdInsertionMediaSource?, states: AdStateMap?, timeline: Timeline?) {
            source!!.adPlaybackStates = states!!
            source.contentTimeline = timeline
        }
    }
}
