package app.adapters

import rtsp.MessageChannel
import rtsp.PlaybackError
import rtsp.StreamPeriod
import java.io.IOException

/**
 * Passes what an RTSP message channel hears on to [target]: a session takes the messages, and a
 * failure of the connection becomes the playback error of the session's period (or of the period
 * itself when that is the target).
 */
class ListenerBridge(@JvmField val target: Any?) : MessageChannel.Listener {
    override fun onMessage(lines: List<String>) {
        (target as? StreamPeriod.Session)?.onMessage(lines)
    }

    override fun onError(error: IOException) {
        when (val owner = target) {
            is StreamPeriod.Session -> (owner.playbackListener.target as StreamPeriod).playbackError = PlaybackError(error)
            is StreamPeriod -> owner.playbackError = PlaybackError(error)
        }
    }
}
