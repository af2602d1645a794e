package crypto

import android.media.MediaCodec

/** The encryption pattern a crypto info starts with: no encrypted and no skipped blocks. */
object CryptoPatterns {
    @JvmStatic
    fun create(): MediaCodec.CryptoInfo.Pattern = MediaCodec.CryptoInfo.Pattern(0, 0)
}
