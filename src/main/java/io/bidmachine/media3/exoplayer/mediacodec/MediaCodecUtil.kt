package io.bidmachine.media3.exoplayer.mediacodec

import io.bidmachine.media3.common.Format

/** Codec queries of the bundled media3 copy: here the score that puts decoders of a format first. */
object MediaCodecUtil {
    /** 1 when the decoder [info] can play [format], 0 when it cannot, -1 when the query failed. */
    @JvmStatic
    fun ች(format: Format?, info: MediaCodecInfo?): Int =
        try {
            if (info!!.isFormatSupported(format!!)) 1 else 0
        } catch (e: com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
            -1
        }
}
