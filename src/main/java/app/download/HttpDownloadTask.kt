/*
 * Runs one download through an HlsDownloader that it registers itself with as listener. onComplete
 * maps completion codes onto the task status. start2 marks the task running and starts a thread.
 * cancel flags and drops the downloader's segment tasks, then calls the downloader's onComplete
 * with code 0.
 */
package app.download

import android.os.SystemClock
import android.util.Log
import okhttp3.OkHttpClient
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.TheApplication
import com.ironsource.sdk.controller.u3408_2
import debug.DebugConfig
import deeplink.NetworkUtils
import app.hls.DownloadCallback
import app.hls.HlsDownloader
import io.bidmachine.media3.ui.u41e9_2

class HttpDownloadTask(
    client: OkHttpClient,
    url: String,
    fileId: String,
    completePath: String,
    referer: String,
    index: Int
) : DownloadTask(client, url, fileId, completePath, referer, index), DownloadCallback {

    val downloader = HlsDownloader(url, referer, client).apply {
        listener = this@HttpDownloadTask
    }

    /**
     * Code 0 sets status 0, posts a type 4 event and returns. Code 3 becomes status 5 when no
     * network is seen; otherwise it stays 3 and a type 3 event is posted. Any other code is stored
     * as the status unchanged.
     */
    override fun onComplete(code: Int, errorMsg: String) {
        errorMessage = errorMsg

        var newStatus = code
        when (code) {
            0 -> {
                status = 0
                AppSession.postEvent(DownloadEvent(type = 4, fileId = fileId, url = url, progress = this.progress, speed = speed))
                return
            }

            3 -> {
                // Blocks the calling thread for one second before the network is checked.
                SystemClock.sleep(1000L)
                val app = TheApplication.instance
                val isNetworkAvailable = if (app != null) {
                    NetworkUtils.isNetworkAvailable(app)
                } else {
                    false
                }

                val message = "网络状态 $isNetworkAvailable ----  进入下载保存状态"
                if (DebugConfig.enabled) {
                    Log.e("network_disk", message)
                }

                // Without a network the task is parked in status 5 instead of failing
                if (isNetworkAvailable) {
                    AppSession.postEvent(DownloadEvent(type = 3, fileId = fileId, url = url, progress = this.progress, speed = speed))
                    u30ac_2.ᾴ("download_fail_and", u3408_2(this, 18))
                } else {
                    newStatus = 5
                }
            }
        }
        status = newStatus
    }

    override fun start2() {
        // A task already in status 1 or 2 is not started again. Status is set to 1 before the
        // thread starts, so a quick repeated call also returns here.
        if (status == 1 || status == 2) {
            return
        }
        cancelled = false
        status = 1
        Thread(u41e9_2(this, 28)).start()
    }

    override fun cancel() {
        super.cancel()

        val downloaderRef = downloader
        val chunks = downloaderRef.segmentTasks
        // Each segment worker is flagged cancelled before the list is cleared.
        for (chunk in chunks) {
            chunk.cancelled = true
        }
        chunks.clear()

        downloaderRef.releaseSemaphores = true
        downloaderRef.onComplete(0, "")
    }
}
