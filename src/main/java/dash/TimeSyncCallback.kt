package dash

import com.google.android.exoplayer2.util.SntpClient
import media.MediaLog
import java.io.IOException

/**
 * Finishes a DASH source's clock sync with the time server: on success the source keeps the
 * offset to the server clock, and either way it processes its manifest.
 */
class TimeSyncCallback(@JvmField val mediaSource: DashSource) : SntpClient.InitializationCallback {
    override fun onInitialized() {
        mediaSource.elapsedRealtimeOffsetMs = SntpClient.getElapsedRealtimeOffsetMs()
        mediaSource.processManifest(true)
    }

    override fun onInitializationFailed(error: IOException) {
        MediaLog.e("DashMediaSource", "Failed to resolve time offset.", error)
        mediaSource.processManifest(true)
    }
}
