/*
 * Prepares an HLS stream for offline download and tracks its progress. downloadM3u8 loads the
 * playlist from a cached copy or over HTTP and follows a master playlist to its first variant. It
 * queues every key, init map and media segment as a DownloadItem in downloadQueue, and writes
 * index.m3u8 with those URIs rewritten to local paths. Segment workers then report through
 * onProgress and onComplete. Progress is only meaningful once totalSegments holds the number of
 * queued items, because both callbacks compare it with the remaining queue size and with
 * segmentTasks.
 */
package app.hls

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request.Builder as RequestBuilder
import app.common.HashCombiner
import urlutil.getUrlExtension
import app.deeplink.userAgents
import app.download.AppSession
import app.download.DownloadEvent
import app.download.HttpDownloadTask
import app.download.getM3u8Path
import app.download.getUrlMD5
import logging.LogConfig
import app.util.FileUtils
import com.facebook.appevents.u30ac_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * streamUrl picks the save folder through getM3u8Path, and referer is sent as a header only when
 * it is non-empty.
 */
class HlsDownloader(val streamUrl: String, val referer: String, okhttp: OkHttpClient) : DownloadCallback {

    private var finished = false

    private var isRunning = false
    var listener: HttpDownloadTask? = null
    /**
     * onComplete reads these chunks to decide whether the download is over and whether it
     * succeeded.
     */
    internal var segmentTasks: MutableList<DownloadChunk> = FileUtils.newChunkList<DownloadChunk>()
    val httpClient: OkHttpClient = okhttp

    /**
     * Filled in playlist order by downloadM3u8, so a key or map is queued before the segments that
     * follow it; onProgress treats the queue's current size as the number of items not yet taken.
     */
    internal val downloadQueue = LinkedBlockingQueue<DownloadItem>()
    /**
     * Holds the rewritten playlist while downloadM3u8 builds it, and is reset at the start of each
     * parse.
     */
    private val m3u8Builder = StringBuilder()

    var totalSegments = 0

    /** Set by a cancel: segment workers that are not running yet are not started. */
    var releaseSemaphores = false

    var lastContent = ""
    private val tsSegments = ArrayList<String>()

    /**
     * Stores the value on the listener, then posts an event no more than once every 300 ms, using
     * listener.totalBytes as the time of the last posted event. Example: posts at 1000 ms and 1350
     * ms go through, and one at 1200 ms is dropped; a value of 100 is always posted.
     */
    private fun updateProgress(progress: Float) {
        listener?.apply {

            this.progress = progress
            val currentMs = System.currentTimeMillis()
            // throttle progress events to one every 300 ms until finished
            if (progress < 100f && currentMs - totalBytes < 300) {
                return
            }
            totalBytes = currentMs

            AppSession.postEvent(DownloadEvent(2, fileId, url, progress, speed))
        }
    }

    /**
     * Returns early while any chunk is not yet cancelled, so only the last chunk to report reaches
     * the listener. With an empty segmentTasks, find gives null and all() is true, so code 2 alone
     * writes the marker.
     */
    override fun onComplete(code: Int, errorMsg: String) {
        val pendingChunk = segmentTasks.find { !it.cancelled }
        if (pendingChunk != null) {
            return
        }


        if (code == 2 && segmentTasks.all { it.resultCode == 2 }) {
            //生成完成标志文件
            val successFile = File(
                FileUtils.joinPath(
                    StringBuilder().append(getM3u8Path(streamUrl)),
                    File.separator,
                    "info_suc"
                )
            )
            // An existing marker is left as it is, so a repeated completion does not fail here.
            if (!successFile.exists()) {
                successFile.createNewFile()
            }

            // Both branches forward the same code and message; the only difference is the marker
            // file.
            listener?.onComplete(code, errorMsg)
        } else {
            listener?.onComplete(code, errorMsg)
        }
    }

    override fun onProgress(bytesRead: Int, segmentLength: Long) {
        // Bytes are counted for speed even when the segment length is unknown.
        listener?.addBytes(bytesRead)

        if (segmentLength == 0L) {
            return
        }

        // This is the count of items taken from the queue. Example: totalSegments 10 and 4 still
        // queued gives current 6, so progress1 is 60. It is negative when the queue holds more
        // than totalSegments, and then nothing is reported.
        val current = totalSegments - downloadQueue.size
        if (current < 0) {
            return
        }
        val total1 = totalSegments * 1f
        val progress1 = current * 100f / total1

        // Reports 100 as soon as every item has been taken, even if the last chunks are still
        // transferring. This return also stops the divisions below from running with totalSegments
        // 0.
        if (current == totalSegments) {
            updateProgress(100f)
            return
        }

        var progress2 = 0f
        if (segmentTasks.isNotEmpty()) {
            // Adds each chunk's own percentage, counting 0 when the length is unknown, and spreads
            // the sum over all segments. Example: chunks at 50% and 20% with totalSegments 10 add
            // (50+20)/10 = 7, giving 67.
            progress2 = segmentTasks.map { (if (it.totalLength == 0L) 0f else it.bytesDownloaded * 100f / it.totalLength) }
                .sum() / totalSegments
        }

        return updateProgress(progress1 + progress2)
    }

    @Throws(IOException::class)
    fun downloadM3u8(url: String): Boolean {
        val m3u8Path = getM3u8Path(streamUrl)
        val localM3u8 = u30ac_2.ᩌ(url) + "_init.m3u8"
        val localM3u8File = File(m3u8Path, localM3u8)
        var m3u8Text = ""
        // reuse a previously cached playlist if there is one
        if (localM3u8File.exists() && localM3u8File.length() > 0) {
            try {
                val inputStream = FileInputStream(localM3u8File)
                m3u8Text = inputStream.readBytes().toString(Charsets.UTF_8)
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed cache read falls through to the network fetch.
                m3u8Text = ""
            }
        }

        if (m3u8Text.isEmpty()) {
            val refererHeader = referer
            try {
                val request = RequestBuilder().run {
                    url(url)
                    // The index is always between 0 and 10, for example 57 % 11 = 2, so userAgents
                    // needs at least 11 entries.
                    header("User-Agent", userAgents[Random.nextInt(0, 100) % 11])
                    if (refererHeader.isNotEmpty()) {
                        header("Referer", refererHeader)
                    }
                    build()
                }
                httpClient.let {
                    val response = it.newCall(request).execute()
                    // A non-successful response leaves the text empty, which makes the method
                    // return false below.
                    response.takeIf { it.isSuccessful }?.apply {
                        m3u8Text = body?.string() ?: ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errMsg = "m3u8 getUrlContent error ${e.message}"
                if (LogConfig.debug) {
                    Log.e("network_disk", errMsg)
                }
                m3u8Text = ""
            }

            // Only a non-empty playlist is cached, so a failed fetch is retried on the next call.
            if (m3u8Text.isNotEmpty()) {
                val m3u8Path = getM3u8Path(streamUrl)
                val saveFolder = File(m3u8Path)
                if (!saveFolder.exists()) {
                    saveFolder.mkdirs()
                }
                val localM3u8 = getUrlMD5(url) + "_init.m3u8"
                val localM3u8File = File(m3u8Path, localM3u8)
                val bufferedWriter = BufferedWriter(FileWriter(localM3u8File.absolutePath))
                bufferedWriter.write(m3u8Text)
                bufferedWriter.flush()
                bufferedWriter.close()
            }
        }

        if (m3u8Text.isEmpty()) {
            return false
        }

        m3u8Builder?.apply {
            setLength(0)
        }

        // Clearing here means that when a variant playlist is followed, anything queued from the
        // master is dropped.
        downloadQueue?.clear()

        val saveFolder = File(m3u8Path)
        if (!saveFolder.exists()) {
            saveFolder.mkdirs()
        }

        // set for a master playlist: the next URI line is a variant playlist
        var hasStreamInf = false

        // Blank lines are skipped; every other line is either a tag starting with # or a URI.
        val fileTextSplit = m3u8Text.split("\n")
        fileTextSplit.forEach { it ->
            if (it.trim().isEmpty()) {
                return@forEach
            }
            val urlRegex = it
            if (urlRegex.startsWith("#")) {

                if (urlRegex.startsWith("#EXT-X-STREAM-INF")) {
                    // The STREAM-INF tag itself is not copied into the output, and the next URI
                    // line is treated as a variant playlist.
                    hasStreamInf = true
                    return@forEach
                }

                if (urlRegex.startsWith("#EXT-X-KEY:")) {
                    val uriPat = Pattern.compile("URI=\"(.*?)\"")
                    val matcher = uriPat.matcher(urlRegex)
                    if (matcher.find()) {
                        val keyUrl = matcher.group(1) ?: ""

                        val key = keyUrl.let {
                            if (it.startsWith("https://") || it.startsWith("http://")) {
                                // do nothing
                                it
                            } else {
                                val finalUrl = URL(URL(url), it.trim()).toString()

                                finalUrl
                            }
                        }

                        val nameKey: String = u30ac_2.ᩌ(key) + ".key"
                        val pathToDown = FileUtils.joinPath(
                            HashCombiner.combine(m3u8Path),
                            File.separator,
                            nameKey
                        )
                        downloadQueue.add(DownloadItem(key, pathToDown))

                        // Every URI="..." attribute on the line is replaced with the same local
                        // path.
                        val replaceStr =
                            Pattern.compile("URI=\"(.*?)\"").matcher(urlRegex).replaceAll(
                                "URI=\"$pathToDown\""
                            )
                        m3u8Builder.append(replaceStr + "\n")
                    } else {
                        throw IOException("EXT-X-KEY解析失败")
                    }
                } else if (urlRegex.startsWith("#EXT-X-MAP:")) {
                    val uriPat = Pattern.compile("URI=\"(.*?)\"")
                    val matcher = uriPat.matcher(urlRegex)
                    if (matcher.find()) {
                        val mapUrl = matcher.group(1) ?: ""

                        val key = mapUrl.let {
                            if (it.startsWith("https://") || it.startsWith("http://")) {
                                // do nothing
                                it
                            } else {
                                val finalUrl = URL(URL(url), it.trim()).toString()

                                finalUrl
                            }
                        }

                        // The "map." infix plus the URL's extension keeps init maps apart from
                        // keys and segments.
                        val nameKey: String =
                            u30ac_2.ᩌ(key) + "map." + key.getUrlExtension()
                        val pathToDown = FileUtils.joinPath(
                            HashCombiner.combine(m3u8Path),
                            File.separator,
                            nameKey
                        )
                        downloadQueue.add(
                            DownloadItem(key, pathToDown)
                        )

                        val replaceStr =
                            Pattern.compile("URI=\"(.*?)\"").matcher(urlRegex).replaceAll(
                                "URI=\"$pathToDown\""
                            )
                        m3u8Builder.append(replaceStr + "\n")
                    } else {
                        throw IOException("EXT-X-KEY解析失败")
                    }
                } else {
                    // Any other tag is copied unchanged.
                    m3u8Builder.append("$urlRegex\n")
                }
            } else {

                var tsUrl = urlRegex.let {
                    if (it.startsWith("https://") || it.startsWith("http://")) {
                        // do nothing
                        it
                    } else {
                        val finalUrl = URL(URL(url), it.trim()).toString()

                        finalUrl
                    }
                }.trim()

                if (hasStreamInf) {
                    // This return leaves downloadM3u8 itself, not just the forEach lambda, so the
                    // first variant listed wins and the rest of the master is ignored.
                    return downloadM3u8(tsUrl)
                } else {
                    var tsKey = tsUrl.getUrlExtension()
                    // When the URL has no extension, "ts" is used, so a segment is named by its
                    // URL hash plus its extension.
                    tsKey = if (tsKey.isEmpty()) {
                        "ts"
                    } else {
                        tsKey
                    }
                    tsKey = getUrlMD5(tsUrl) + "." + tsKey
                    val pathToDown = FileUtils.joinPath(
                        HashCombiner.combine(m3u8Path),
                        File.separator,
                        tsKey
                    )
                    downloadQueue.add(
                        DownloadItem(tsUrl, pathToDown)
                    )
                    // Unlike keys and maps, the playlist line holds just the file name, not the
                    // full path.
                    m3u8Builder.append(tsKey + "\n")
                }
            }
        }
        val localM3u8Url = m3u8Builder.toString()

        //保存到指定目录
        // The index goes to the stream's folder, next to the segments it names, also when a
        // variant playlist was followed.
        val indexDir = m3u8Path
        val indexName = "index.m3u8"
        val indexFile = FileUtils.joinPath(StringBuilder().append(indexDir), File.separator, indexName)
        // FileWriter overwrites any earlier index for this stream.
        val bufferedWriter = BufferedWriter(FileWriter(indexFile))
        bufferedWriter.write(localM3u8Url)
        bufferedWriter.flush()
        bufferedWriter.close()

        // Reaching here means the queue and the index are ready for the segment workers.
        return true
    }

}
