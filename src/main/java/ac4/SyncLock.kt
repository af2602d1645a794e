package ac4

/** What the header of an AC-4 sync frame says: sample rate, channels, frame size in bytes and samples per frame. */
class SyncLock(
    @JvmField val sampleRate: Int,
    @JvmField val channelCount: Int,
    @JvmField val frameSize: Int,
    @JvmField val sampleCount: Int,
)
