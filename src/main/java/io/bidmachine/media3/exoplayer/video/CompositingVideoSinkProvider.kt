package io.bidmachine.media3.exoplayer.video

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.VideoFrameProcessingException
import io.bidmachine.media3.common.VideoSize

/** Provides the bundled media3 copy's video sink: here the sink's reports to its listener. */
class CompositingVideoSinkProvider {

    /** The provider's sink; [inputFormat] is the format of the frames it is given. */
    class u36de_2 : VideoSink {
        @JvmField
        var inputFormat: Format? = null

        companion object {
            /** Tells [listener] the sink's video has the new size [videoSize]. */
            @JvmStatic
            fun ệ(sink: u36de_2?, listener: VideoSink.Listener?, videoSize: VideoSize?) {
                listener!!.onVideoSizeChanged(sink!!, videoSize!!)
            }

            /** Tells [listener] that processing the sink's frames failed with [error]. */
            @JvmStatic
            fun ਧ(sink: u36de_2?, listener: VideoSink.Listener?, error: VideoFrameProcessingException?) {
                listener!!.onError(sink!!, VideoSink.VideoSinkException(error, sink.inputFormat))
            }
        }
    }
}
