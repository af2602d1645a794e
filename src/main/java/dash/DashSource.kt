package dash

import android.net.Uri
import android.os.Handler
import checks.Checks
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.SntpClient
import loading.LoadInfo
import manifest.MediaManifest
import upstream.LoadRunner
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The state of a DASH media source while its manifest is loaded and refreshed: the manifest in
 * use, where it is loaded from ([manifestUri], guarded by [lock]), the load times, the clock
 * offset to the server and the stale-manifest retries. [refreshRunnable] starts the next manifest
 * load; [processManifest] publishes the manifest to [manifestListener].
 */
class DashSource(
    @JvmField val dataSource: DataSource,
    @JvmField val loader: LoadRunner,
    @JvmField val errorPolicy: RetryPolicy,
    @JvmField val handler: Handler,
    @JvmField var manifestUri: Uri,
    @JvmField val refreshRunnable: Runnable
) {
    @JvmField val eventDispatcher = LoadEvents()
    @JvmField val lock = Any()
    @JvmField var manifest: MediaManifest? = null
    @JvmField var manifestListener: ((MediaManifest, Long) -> Unit)? = null
    @JvmField var lastPublishTimeUs: Long = C.TIME_UNSET
    @JvmField var staleReloadCount: Int = 0
    @JvmField var fatalError: IOException? = null
    @JvmField var loadPending: Boolean = false
    @JvmField var loadStartMs: Long = 0L
    @JvmField var loadEndMs: Long = 0L
    @JvmField var elapsedRealtimeOffsetMs: Long = C.TIME_UNSET
    @JvmField var firstPeriodId: Int = 0

    /**
     * Publishes the manifest in use with the server clock offset. For a live manifest with
     * [scheduleRefresh], the next load is scheduled: at once while a load is pending, otherwise
     * after [REFRESH_DELAY_MS].
     */
    fun processManifest(scheduleRefresh: Boolean) {
        val current = manifest ?: return
        manifestListener?.invoke(current, elapsedRealtimeOffsetMs)
        if (scheduleRefresh && current.dynamic) {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, if (loadPending) 0L else REFRESH_DELAY_MS)
        }
    }

    /** Syncs the clock with an NTP server, then processes the manifest either way. */
    fun loadNtpTimeOffset() {
        SntpClient.initialize(null, object : SntpClient.InitializationCallback {
            override fun onInitialized() {
                elapsedRealtimeOffsetMs = SntpClient.getElapsedRealtimeOffsetMs()
                processManifest(true)
            }

            override fun onInitializationFailed(error: IOException) {
                Checks.error("DashMediaSource", "Failed to resolve time offset.", error)
                processManifest(true)
            }
        })
    }

    /** How many times a load of a data type is retried before its error counts. */
    fun interface RetryPolicy {
        fun getMinimumRetryCount(dataType: Int): Int
    }

    /** Tells [listeners] about the source's loads: started, completed, canceled or failed. */
    class LoadEvents {
        @JvmField
        val listeners = CopyOnWriteArrayList<Listener>()

        fun interface Listener {
            fun onLoadEvent(event: String, info: LoadInfo, dataType: Int, error: IOException?)
        }

        fun loadStarted(info: LoadInfo, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, selectionData: Any?, startTimeUs: Long, endTimeUs: Long) =
            dispatch("started", info, dataType, null)

        fun loadCompleted(info: LoadInfo, dataType: Int) = dispatch("completed", info, dataType, null)

        fun loadCanceled(info: LoadInfo, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, selectionData: Any?, startTimeUs: Long, endTimeUs: Long) =
            dispatch("canceled", info, dataType, null)

        fun loadError(info: LoadInfo, dataType: Int, error: IOException, wasCanceled: Boolean) =
            dispatch(if (wasCanceled) "failed" else "error", info, dataType, error)

        private fun dispatch(event: String, info: LoadInfo, dataType: Int, error: IOException?) {
            for (listener in listeners) listener.onLoadEvent(event, info, dataType, error)
        }
    }

    companion object {
        const val REFRESH_DELAY_MS = 5000L
    }
}
