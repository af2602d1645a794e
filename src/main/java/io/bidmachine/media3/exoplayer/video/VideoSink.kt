package io.bidmachine.media3.exoplayer.video

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.VideoSize

/** Where the bundled media3 copy's processed video frames go. */
interface VideoSink {
    /** Hears a sink's new video size and its errors. */
    interface Listener {
        fun onVideoSizeChanged(videoSink: VideoSink, videoSize: VideoSize)

        fun onError(videoSink: VideoSink, videoSinkException: VideoSinkException)
    }

    /** A sink's failure, with the input [format] it was processing. */
    class VideoSinkException(cause: Throwable?, @JvmField val format: Format?) : Exception(cause)
}
