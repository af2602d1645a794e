package app.download

import android.content.Context
import androidx.core.content.PermissionChecker
import app.network.tls.HttpUtil
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads one plain (not HLS) file: the bytes go to [tempPath], which becomes [completePath]
 * once the whole body has arrived. A temp file left by an earlier run is resumed with a Range
 * request. Status 1 while running, 2 when done, 3 on failure, 0 after a cancel.
 */
class FileDownloadTask(
    client: OkHttpClient,
    url: String,
    fileId: String,
    val tempPath: String,
    completePath: String,
    referer: String,
    index: Int,
) : DownloadTask(client, url, fileId, completePath, referer, index) {

    override fun start2() {
        // Status 1 or 2 means the task is already running or done, so a second start is ignored.
        if (status == 1 || status == 2) {
            return
        }
        cancelled = false
        status = 1
        startTimeMillis = System.currentTimeMillis()
        Thread { download() }.start()
    }

    private fun download() {
        val temp = File(tempPath)
        temp.parentFile?.mkdirs()
        var received = if (temp.exists()) temp.length() else 0L
        val headers = HashMap<String, String>()
        if (referer.isNotEmpty()) {
            headers["Referer"] = referer
        }
        if (received > 0L) {
            headers["Range"] = "bytes=$received-"
        }
        try {
            val connection = HttpUtil.openConnection(url, headers)
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("HTTP $code")
            }
            // A server that ignores the range sends the whole file again.
            val append = received > 0L && code == 206
            if (!append) received = 0L
            val length = connection.contentLengthLong
            val total = if (length > 0L) received + length else -1L
            addBytes(0)
            var lastEvent = 0L
            connection.inputStream.use { input ->
                FileOutputStream(temp, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        if (cancelled) {
                            AppSession.postEvent(DownloadEvent(4, fileId, url, progress, speed))
                            return
                        }
                        output.write(buffer, 0, read)
                        received += read
                        addBytes(read)
                        if (total > 0L) {
                            progress = received * 100f / total
                            val now = System.currentTimeMillis()
                            // Progress events at most every 300 ms.
                            if (now - lastEvent >= 300L) {
                                lastEvent = now
                                AppSession.postEvent(DownloadEvent(2, fileId, url, progress, speed))
                            }
                        }
                    }
                }
            }
            if (total > 0L && received < total) {
                throw IOException("connection closed after $received of $total bytes")
            }
            val target = File(completePath)
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                throw IOException("cannot move $temp to $target")
            }
            progress = 100f
            status = 2
        } catch (e: IOException) {
            if (cancelled) return
            errorMessage = e.message ?: ""
            status = 3
            AppSession.postEvent(DownloadEvent(3, fileId, url, progress, speed))
        }
    }

    /** The names the resumable-download step of the download hub reads this task's fields under. */
    val targetPath: String get() = completePath
    val name: String get() = fileId
    val tag: Long get() = speed
    var contentLength: Long
        get() = totalBytes
        set(value) {
            totalBytes = value
        }

    fun addDownloaded(bytes: Int) = addBytes(bytes)

    companion object {
        /**
         * The permission that guards the app's non-exported dynamic receivers; throws when the
         * manifest does not grant it.
         */
        @JvmStatic
        fun obtainAndCheckReceiverPermission(context: Context): String {
            val permission = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                throw RuntimeException("Permission $permission is required by your application to receive broadcasts, please add it to your manifest")
            }
            return permission
        }
    }
}
