package audio

import ac3.AudioFrameHeader
import ac4.SyncLock
import com.google.android.exoplayer2.audio.Ac3Util
import com.google.android.exoplayer2.audio.Ac4Util
import util.ParsableBitArray

/** Reads AC-3 / E-AC-3 and AC-4 sync frame headers (with ExoPlayer's Ac3Util and Ac4Util). */
object AudioHeaderParser {
    /** The AC-3 or E-AC-3 sync frame header at the bit position of [bits]. */
    @JvmStatic
    fun parseAc3Header(bits: ParsableBitArray): AudioFrameHeader {
        val info = Ac3Util.parseAc3SyncframeInfo(libraryBits(bits))
        return AudioFrameHeader(info.mimeType, info.sampleRate, info.channelCount, info.frameSize, info.sampleCount)
    }

    /** The AC-4 sync frame header at the bit position of [bits]. */
    @JvmStatic
    fun parseAc4Header(bits: ParsableBitArray): SyncLock {
        val info = Ac4Util.parseAc4SyncframeInfo(libraryBits(bits))
        return SyncLock(info.sampleRate, info.channelCount, info.frameSize, info.sampleCount)
    }

    /**
     * The size in bytes of an AC-3 sync frame with sample rate code [fscod] and frame size code
     * [frmsizecod]; -1 when either code is out of range.
     */
    @JvmStatic
    fun getAc3SyncframeSize(fscod: Int, frmsizecod: Int): Int {
        if (fscod !in 0..3 || frmsizecod !in 0..63) return -1
        // A bare AC-3 header (sync word, CRC, the two codes, bit stream id 0) as Ac3Util reads it.
        val header = byteArrayOf(0x0B, 0x77, 0, 0, ((fscod shl 6) or frmsizecod).toByte(), 0)
        return Ac3Util.parseAc3SyncframeSize(header)
    }

    private fun libraryBits(bits: ParsableBitArray): com.google.android.exoplayer2.util.ParsableBitArray {
        val libraryBits = com.google.android.exoplayer2.util.ParsableBitArray(bits.data, bits.limit)
        libraryBits.setPosition(bits.getBitPosition())
        return libraryBits
    }
}
