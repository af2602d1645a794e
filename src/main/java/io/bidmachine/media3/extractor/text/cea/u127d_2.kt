package io.bidmachine.media3.extractor.text.cea

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import java.util.ArrayDeque

/** A CEA caption decoder of the bundled media3 copy: here how its output buffers come back to it. */
open class u127d_2 {
    /** Output buffers free for the next decoded subtitle. */
    @JvmField
    val availableOutputBuffers = ArrayDeque<u127d_3>()

    /** Takes back a released output buffer: it is cleared and free again. */
    fun releaseOutputBuffer(buffer: u127d_3?) {
        buffer!!.clear()
        availableOutputBuffers.add(buffer)
    }

    /** An output buffer of the decoder; releasing it hands it back to [owner]. */
    class u127d_3(private val owner: DecoderOutputBuffer.Owner<in u127d_3>) : SubtitleOutputBuffer() {
        override fun release() {
            owner.releaseOutputBuffer(this)
        }
    }
}
