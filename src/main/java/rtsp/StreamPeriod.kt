package rtsp

import android.net.Uri
import android.os.Handler
import app.adapters.ListenerBridge
import com.google.android.exoplayer2.C
import support.DeviceIds
import upstream.LoadCallback
import java.io.IOException
import java.net.Socket

/**
 * One RTSP stream being played: its track loaders ([loaderWrappers]) and the ones selected for
 * playback, the session with the server, the factory of the tracks' transport channels, and the
 * errors met while preparing and playing. Loads report to [loadCallback]; work that must run on
 * the playback thread is posted to [handler].
 */
class StreamPeriod(
    @JvmField val handler: Handler,
    @JvmField val session: Session,
    @JvmField val channelFactory: DeviceIds
) {
    /** The RTSP session with the server at [uri]; its message channel is reopened for a TCP retry. */
    class Session(@JvmField val uri: Uri, @JvmField val playbackListener: ListenerBridge) {
        @JvmField
        var messageChannel: MessageChannel? = null

        @JvmField
        var sessionId: String? = null

        @JvmField
        var receivedAuthRequest = false

        /** The server's authentication challenge, kept once one has been answered. */
        @JvmField
        var authInfo: Any? = null

        /** A socket to the server of [uri] (the RTSP port 554 when the URI names none). */
        @Throws(IOException::class)
        fun socketFor(uri: Uri): Socket = Socket(uri.host, if (uri.port > 0) uri.port else 554)

        /** Notes what a response tells the session: its id, or that the server asks for credentials. */
        fun onMessage(lines: List<String>) {
            if (lines.isEmpty()) return
            if (lines[0].split(' ').getOrNull(1) == "401") receivedAuthRequest = true
            for (line in lines) {
                if (line.startsWith("Session:", ignoreCase = true)) {
                    sessionId = line.substringAfter(':').substringBefore(';').trim()
                }
            }
        }

        fun close() {
            messageChannel?.close()
            messageChannel = null
        }
    }

    @JvmField
    val loaderWrappers = ArrayList<TrackLoader>()

    @JvmField
    val selectedLoadInfos = ArrayList<LoadInfo>()

    /** Where the loads of this period report; set by the period's owner before loading starts. */
    @JvmField
    var loadCallback: LoadCallback? = null

    @JvmField
    var prepared = false

    /** All tracks are known (the extractor's endTracks has run). */
    @JvmField
    var tracksEnded = false

    @JvmField
    var tcpRetried = false

    @JvmField
    var portBindingRetries = 0

    @JvmField
    var preparationError: IOException? = null

    @JvmField
    var playbackError: IOException? = null

    /** The latest sample time written by the loaders, in microseconds. */
    @JvmField
    var bufferedPositionUs = 0L

    /** How far the selected tracks have been buffered; the end of the source when none is selected. */
    fun getBufferedPositionUs(): Long = if (selectedLoadInfos.isEmpty()) C.TIME_END_OF_SOURCE else bufferedPositionUs

    /** The period is prepared once all of its tracks are known. */
    fun maybeFinishPrepare() {
        if (!prepared && tracksEnded) {
            prepared = true
        }
    }
}
