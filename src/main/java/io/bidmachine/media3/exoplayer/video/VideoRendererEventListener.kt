package io.bidmachine.media3.exoplayer.video

import android.os.Handler
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation

/** The bundled media3 copy's video renderer listener: ExoPlayer's, with the copy's dispatcher. */
interface VideoRendererEventListener : com.google.android.exoplayer2.video.VideoRendererEventListener {

    /** Hands a video renderer's events to [listener] on [handler]'s thread. */
    class EventDispatcher(
        @JvmField val handler: Handler?,
        @JvmField val listener: com.google.android.exoplayer2.video.VideoRendererEventListener?,
    ) {
        companion object {
            /** Tells the listener of the renderer's new input [format] and how the decoder was kept. */
            @JvmStatic
            fun ች(dispatcher: EventDispatcher?, format: Format?, evaluation: DecoderReuseEvaluation?) {
                dispatcher!!.listener!!.onVideoInputFormatChanged(format!!, evaluation)
            }
        }
    }
}
