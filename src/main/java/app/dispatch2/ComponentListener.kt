package app.dispatch2

/** A playback state at one moment: when it was taken, position, duration (µs), speed and volume. */
class ComponentListener(
    @JvmField val timestampUs: Long,
    @JvmField val positionUs: Long,
    @JvmField val durationUs: Long,
    @JvmField val speed: Float,
    @JvmField val volume: Float,
)
