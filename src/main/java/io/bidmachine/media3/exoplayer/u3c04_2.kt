package io.bidmachine.media3.exoplayer

import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.VideoSize
import com.google.android.exoplayer2.Player

/** The bundled media3 copy's player: here how its component listener tells the player's listeners. */
class u3c04_2 {
    class ua27_2 {
        companion object {
            /** Tells [listener] of the new [metadata]. */
            @JvmStatic
            fun 㒡(metadata: Metadata?, listener: Player.Listener?) {
                listener!!.onMetadata(metadata!!)
            }

            /** Tells [listener] of the video's new size. */
            @JvmStatic
            fun 㛞(videoSize: VideoSize?, listener: Player.Listener?) {
                listener!!.onVideoSizeChanged(videoSize!!)
            }
        }
    }
}
