package codec

import android.media.MediaCodecInfo

/** The device's media codecs, by index. */
interface CodecSource {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    /** Whether secure decoders are listed on their own (else they are found by name). */
    fun secureDecodersExplicit(): Boolean
}
