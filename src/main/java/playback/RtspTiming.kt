package playback

import collect.FrozenCollection
import rtsp.RtspRange

/** The answer to PLAY: the range that plays and each track's RTP timing. */
class RtspTiming(@JvmField val range: RtspRange, @JvmField val trackTimings: FrozenCollection<*>)
