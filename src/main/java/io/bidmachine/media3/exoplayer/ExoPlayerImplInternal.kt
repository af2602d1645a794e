package io.bidmachine.media3.exoplayer

/** The playback side of the bundled media3 copy's player: here how it makes a period holder. */
class ExoPlayerImplInternal {
    companion object {
        /** The holder of the period [info], whose renderer positions are offset by [startPositionUs]. */
        @JvmStatic
        fun ች(internal: ExoPlayerImplInternal?, info: MediaPeriodInfo?, startPositionUs: Long): MediaPeriodHolder =
            MediaPeriodHolder(info, startPositionUs)
    }
}
