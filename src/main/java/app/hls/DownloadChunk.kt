/*
 * A worker thread drains a shared queue of DownloadItem entries, fetching each URL to its output
 * path one after another. run stops at the first failed item (status 3), on cancellation (status
 * 0), or when the queue runs dry (status 2), then stores the status in resultCode and passes it
 * with errorMessage to listener. downloadFile first asks for the content length, then streams the
 * body into a "_tmp" sibling file and renames it into place only after the stream ends, so a
 * non-empty file at the target path means the item is already done. Setting cancelled from outside
 * makes the byte loop stop and return false.
 */
package app.hls

import android.util.Log
import androidx.activity.u36de_2
import okhttp3.OkHttpClient
import app.network.tls.HttpUtil
import app.util.random.RandomDefaults
import debug.DebugConfig
import download.USER_AGENTS
import download.getContentLength
import util.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue

/**
 * resultCode: 0 已取消, 2 队列全部完成, 3 下载失败
 * */
internal class DownloadChunk(
    val okhttp: OkHttpClient,
    val downloadQueue: LinkedBlockingQueue<DownloadItem>,
    val referer: String,
    val taskName: String
) : Thread() {
    /**
     * Checked before streaming and after every read; run also sets it once the loop ends, whatever
     * the status.
     */
    var cancelled = false

    /**
     * Both counters are reset at the start of each downloadFile, so they describe only the item
     * being fetched.
     */
    var totalLength = 0L
    var bytesDownloaded = 0L

    /**
     * Stays 0 until run has finished.
     */
    var resultCode = 0
    var listener: DownloadCallback? = null
    var onComplete: u36de_2? = null

    var errorMessage: String = ""

    override fun run() {
        var status = 2
        // remove() throws when the queue is empty, so the inner isEmpty check matters; any such
        // exception would end run with status 3.
        while (downloadQueue.size > 0) {
            try {
                if (!downloadQueue.isEmpty()) {
                    val i = downloadQueue.remove()
                    val downloadSuccess = downloadFile(i.url, i.outPath)
                    // Checked before the success flag, so a cancelled download reports 0 instead
                    // of 3 even though downloadFile returned false.
                    if (cancelled) {
                        status = 0
                        break
                    }
                    if (!downloadSuccess) {
                        status = 3
                        if (DebugConfig.enabled) Log.e(
                            "network_disk",
                            "$taskName for $downloadSuccess 剩余size ${downloadQueue.size}"
                        )
                        break
                    }
                } else {
                    break
                }
            } catch (e: Exception) {
                status = 3
                errorMessage = e.message ?: ""
                break
            }
        }
        resultCode = status
        cancelled = true
        listener?.onComplete(status, errorMessage)
    }


    /**
     * Returns true for an existing non-empty file or a fully streamed one; returns false on a zero
     * length, on cancellation or on an exception.
     */
    fun downloadFile(url: String, path: String): Boolean {
        totalLength = 0
        bytesDownloaded = 0
        val desFile = File(path)
        val exists = desFile.exists()
        // A non-empty file is taken as finished; an empty one is deleted and fetched again.
        if (exists && desFile.length() > 0) {
            return true
        } else if (exists) {
            desFile.delete()
        }

        val destFile = File(FileUtil.addSuffix(path, "_tmp"))

        if (destFile.exists()) {
            destFile.delete()
        }

        val headers = HashMap<String, String>()
        val r = RandomDefaults.DEFAULT_RANDOM.nextIntRange(0, 100)
        // The random value modulo 11 picks one of the first eleven user agents for the length
        // request.
        val ua = USER_AGENTS[r % 11]
        headers["User-Agent"] = ua
        headers["Range"] = "bytes=0-"
        if (referer.isNotEmpty()) {
            headers["Referer"] = referer
        }
        val length = getContentLength(url, headers, okhttp)
        // A zero length stops the item before the body is requested; otherwise it becomes
        // totalLength and the total passed to onProgress.
        if (length == 0L) {
            if (DebugConfig.enabled) Log.e("network_disk", "m3u8 获取Content len 出错")
            errorMessage = "m3u8 获取Content len 出错"
            return false
        }

        if (cancelled) {
            if (DebugConfig.enabled) Log.e("network_disk", "m3u8 stop")
            return false
        }
        totalLength = length

        val fos = FileOutputStream(destFile)
        var inputStream: InputStream? = null

        try {
            // 开始下载
            val downloadHeaders = HashMap<String, String>()
            // The body request uses this fixed user agent instead of the random one above.
            downloadHeaders["User-Agent"] =
                "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1"
            if (referer.isNotEmpty()) {
                downloadHeaders["Referer"] = referer
            }
            val connection = HttpUtil.openConnection(url, downloadHeaders)
            inputStream = connection.getInputStream()

            val buffer = ByteArray(2048)
            var bytesRead: Int
            do {
                // A null stream counts as end of data; a 5000-byte body reads as 2048, 2048, 904
                // and then -1.
                bytesRead = inputStream?.read(buffer) ?: -1
                // Returning here skips the rename, leaving only the partial temp file.
                if (cancelled) return false
                if (bytesRead > 0) {
                    fos.write(buffer, 0, bytesRead)
                    bytesDownloaded += bytesRead.toLong()
                    // Reports the size of this chunk, not the running total.
                    listener?.onProgress(bytesRead, length)
                }
            } while (bytesRead > 0)

            // The rename runs only after the loop reaches end of stream.
            destFile.renameTo(desFile)
            onComplete?.invoke()
            return true
        } catch (e: Exception) {
            if (DebugConfig.enabled) Log.e("network_disk", "m3u8 download error ${e.message}")
            errorMessage = e.message ?: ""
            e.printStackTrace()
            return false
        } finally {
            // Runs on every return path, cancellation included, so both streams get closed.
            try {
                inputStream?.close()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
