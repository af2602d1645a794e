package timing

import playback.PlaybackHandler

/** Holds the timing of a playback: the handler it runs on and its time offset in microseconds. */
class OffsetHolder {
    @JvmField
    val timing = Timing()

    class Timing {
        @JvmField
        var handler: PlaybackHandler? = null

        @JvmField
        var offset = 0L
    }
}
