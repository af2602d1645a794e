/*
 * Gathers videos reported by page sniffing into groups keyed by page and asks the browser UI to
 * refresh. onFindVideo finds or creates the VideoGroup for a video's pageKey. It adds the video
 * unless the group already holds one of the same width and height, and posts a main-thread task
 * for each new entry. onFindVideoSize posts a task only for a video already in its page's group,
 * and onFindVideoFailed drops the pending request. Found and failed reports both end by running a
 * BrowserStateUpdater through the controller's runOnMainThread.
 */
package app.video

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.browser.BrowserController
import app.browser.BrowserStateUpdater
import app.callback.SnifferCallback
import app.core.CoreService
import debug.DebugConfig
import app.maps.MapFactory
import app.page.PageCallback
import app.provider.ServiceProvider
import app.util.SizeFormat
import com.google.firebase.messaging.u1f40_2
import io.bidmachine.media3.exoplayer.source.ads.ua27_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

class VideoSniffer : PageCallback {
    var listener: SnifferCallback? = null
    var baseUrl = ""
    var referer = ""
    var title = ""

    val service: CoreService = ServiceProvider.get()

    /**
     * pendingFindRequests loses an entry under the failure info's string key; mPageFindVideos maps
     * a pageKey to its VideoGroup.
     */
    val pendingFindRequests: MutableMap<String, Any?>
    val mPageFindVideos: MutableMap<String, Any?>
    val executor: ExecutorService
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    val mainHandler: Handler

    fun onFindVideoSize(video: VideoItem) {
        val logContent = "onFindVideoSize ---> " + SizeFormat.format(video.downloadedBytes, "#.00")
        if (DebugConfig.enabled) {
            Log.e("network_disk", logContent)
        }
        // A size report for a page with no group, or for a video not in that group, is dropped.
        val videoGroup = mPageFindVideos[video.pageKey] as VideoGroup?
        if (videoGroup == null) {
            return
        }
        if (videoGroup.videos.contains(video)) {
            mainHandler.post(ua27_2(this, video, videoGroup, 18))
        }
    }

    fun onFindVideoFailed(info: u1f40_2) {

        val logContent = "onFindVideoFailed ---> " + (info.㣑 as String)

        if (DebugConfig.enabled) {
            Log.e("network_disk", logContent)
        }
        pendingFindRequests.remove(info.㣑 as String)
        listener?.let { callback ->
            val controller = callback.controller as BrowserController
            controller.runOnMainThread(BrowserStateUpdater(controller, 0))
        }
    }

    override fun onFindVideo(video: VideoItem) {
        val pgKey: String = video.pageKey
        // the posted task reads the group through this holder
        val ref = Ref.ObjectRef<Any?>()
        ref.element = mPageFindVideos[pgKey]
        if (ref.element == null) {
            ref.element = VideoGroup(
                video.timestamp,
                video.name,
                video.thumbUrl,
                video.pageUrl,
                video.format
            )
            mPageFindVideos[pgKey] = ref.element
        }
        val videoGroup = ref.element as VideoGroup
        // Only videos matching the group's timestamp and format are added. A new group copies both
        // from its first video, so that video always passes.
        if (video.timestamp == videoGroup.timestamp && videoGroup.format == video.format
        ) {
            val iterator: MutableIterator<VideoItem> = videoGroup.videos.iterator()

            var exists = false
            while (iterator.hasNext()) {
                val videoInfo = iterator.next()
                // Example: with 1280x720 already held, another 1280x720 is skipped, while 640x360
                // is added and posts a task with code 17.
                if (videoInfo.width == video.width && videoInfo.height == video.height) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                videoGroup.videos.add(video)
                mainHandler.post(ua27_2(this, video, ref, 17))
            }

        }
        // The controller refresh runs even when nothing was added.
        listener?.let { callback ->
            val controller = callback.controller as BrowserController
            controller.runOnMainThread(BrowserStateUpdater(controller, 0))
        }

    }

    init {
        pendingFindRequests = MapFactory.create()
        mPageFindVideos = MapFactory.create()
        executor = Executors.newFixedThreadPool(7)
        mainHandler = Handler(Looper.getMainLooper())
    }

    companion object {
        val VIDEO_EXTENSIONS: ArrayList<String> =
            arrayListOf(
                ".mp4",
                ".m3u8",
                ".avi",
                ".mov",
                ".mkv",
                ".flv",
                ".f4v",
                ".rmvb",
            )
    }
}
