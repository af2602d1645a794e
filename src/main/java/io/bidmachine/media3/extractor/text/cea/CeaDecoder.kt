package io.bidmachine.media3.extractor.text.cea

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import java.util.ArrayDeque

/** A CEA caption decoder of the bundled media3 copy: here how its output buffers come back to it. */
open class CeaDecoder {
    /** Output buffers free for the next decoded subtitle. */
    @JvmField
    val availableOutputBuffers = ArrayDeque<CeaOutputBuffer>()

    /** Takes back a released output buffer: it is cleared and free again. */
    fun releaseOutputBuffer(buffer: CeaOutputBuffer?) {
        buffer!!.clear()
        availableOutputBuffers.add(buffer)
    }

    /** An output buffer of the decoder; releasing it hands it back to [owner]. */
    class CeaOutputBuffer(private val owner: DecoderOutputBuffer.Owner<in CeaOutputBuffer>) : SubtitleOutputBuffer() {
        override fun release() {
            owner.releaseOutputBuffer(this)
        }
    }
}
