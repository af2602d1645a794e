package io.bidmachine.media3.ui

import android.view.View
import app.brilanix.BrilaNixLoader
import app.browser.SearchFragment
import androidx.activity.u36de_2
import app.download.HttpDownloadTask
import app.hls.DownloadChunk
import app.util.DatabaseHolder
import java.io.IOException
import model.VideoInfo

/** Deferred action on [target]; [kind] selects it. */
class u41e9_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The land page's scroll watcher thread: waits until rows stop binding, then lets the
            // list render what it held back while scrolling.
            4 -> (target as common.ScrollIdleWatcher).awaitIdle()
            // Startup has dispatched after the search tab was set up: the browser's download
            // entry is shown now, once per controller (the part SearchFragment.setupViews skips
            // while startup is pending).
            8 -> {
                val browser = (target as SearchFragment).browser
                if (!browser.loaded) {
                    com.facebook.appevents.u30ac_2.ᔇ("browser_downloader_expose_and")
                    browser.loaded = true
                    browser.getActionIcon().visibility = View.VISIBLE
                }
            }
            // The banner queue's load timed out: the loader stops waiting, so a new load can start.
            14 -> (target as BrilaNixLoader).loading = false
            // "Remove bookmark" of a local video's action sheet: its file bookmark (book type 3,
            // url the video's path) is deleted.
            23 -> DatabaseHolder.getDatabase()?.fileDao()?.deleteByUrl(3, (target as VideoInfo).url)
            // An HLS task's download thread: the playlist is fetched and rewritten to a local
            // index.m3u8, then a pool of segment workers drains its queue. The downloader hears
            // each worker's end and reports the batch to the task (0 cancelled, 2 done, 3 failed).
            28 -> {
                val task = target as HttpDownloadTask
                val hls = task.downloader
                task.startTimeMillis = System.currentTimeMillis()
                // Opens the speed window for the bytes the workers report.
                task.addBytes(0)
                try {
                    if (!hls.downloadM3u8(hls.streamUrl)) {
                        hls.onComplete(3, "m3u8 getUrlContent error")
                        return
                    }
                } catch (e: IOException) {
                    hls.onComplete(3, e.message ?: "")
                    return
                }
                // Cancelled while the playlist was loading.
                if (hls.releaseSemaphores || task.cancelled) return
                hls.totalSegments = hls.downloadQueue.size
                if (hls.totalSegments == 0) {
                    hls.onComplete(2, "")
                    return
                }
                val workers = minOf(SEGMENT_WORKERS, hls.totalSegments)
                for (i in 0 until workers) {
                    val chunk = DownloadChunk(hls.httpClient, hls.downloadQueue, hls.referer, "m3u8 chunk $i")
                    chunk.listener = hls
                    // After each saved segment the progress file dlinfo.txt is rewritten.
                    chunk.onComplete = u36de_2(hls, 12)
                    hls.segmentTasks.add(chunk)
                }
                for (chunk in hls.segmentTasks) chunk.start()
            }
        }
    }

    private companion object {
        /** Segments fetched at the same time by one HLS task. */
        const val SEGMENT_WORKERS = 3
    }
}
