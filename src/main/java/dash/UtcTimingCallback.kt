package dash

import checks.Checks
import com.google.android.exoplayer2.C
import loader.RetryAction
import loading.LoadInfo
import upstream.LoadCallback
import upstream.LoadTask
import upstream.ParsingLoad
import java.io.IOException

/**
 * Finishes a DASH source's clock sync once the server time has loaded: the offset to the local
 * clock is kept and the manifest processed. A failed time load is not retried; the manifest is
 * processed without the offset.
 */
class UtcTimingCallback(@JvmField val mediaSource: DashSource) : LoadCallback {
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val load = loadable as ParsingLoad
        mediaSource.eventDispatcher.loadCompleted(LoadInfo(load.dataSpec), load.type)
        mediaSource.elapsedRealtimeOffsetMs = (load.result as Long) - elapsedRealtimeMs
        mediaSource.processManifest(true)
    }

    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val load = loadable as ParsingLoad
        mediaSource.eventDispatcher.loadCanceled(LoadInfo(load.dataSpec), load.type, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET)
    }

    override fun onLoadError(loadable: LoadTask, error: IOException, errorCount: Int): RetryAction {
        val load = loadable as ParsingLoad
        mediaSource.eventDispatcher.loadError(LoadInfo(load.dataSpec), load.type, error, true)
        Checks.error("DashMediaSource", "Failed to resolve time offset.", error)
        mediaSource.processManifest(true)
        return RetryAction(2, false, C.TIME_UNSET)
    }
}
