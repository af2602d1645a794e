package ac3

/** What the header of an AC-3 or E-AC-3 sync frame says: MIME type, sample rate, channels, frame size in bytes and samples per frame. */
class AudioFrameHeader(
    @JvmField val mimeType: String?,
    @JvmField val sampleRate: Int,
    @JvmField val channelCount: Int,
    @JvmField val frameSize: Int,
    @JvmField val sampleCount: Int,
)
