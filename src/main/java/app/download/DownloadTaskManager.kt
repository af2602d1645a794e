/*
 * Keeps download tasks in an active list capped at three and a first-in-first-out waiting list. A
 * once-per-second tick calls scheduleTasks on the main thread. Each tick refreshes the speed of
 * running tasks and takes out those in any other status. It writes their outcome into the
 * session's task records and events, then promotes waiting tasks into the free slots. Path helpers
 * name files by an MD5 hex of the URL, and createTask picks the task class from the URL ending.
 */
package app.download

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import app.deeplink.ByteTransform
import app.deeplink.HexTable
import app.functions.DefaultHandlers
import app.main.ActivityTracker
import app.mainthread.MainThreadScheduler
import app.network.HttpClientProvider
import observers.CallbackObserver
import scheduling.BackgroundSchedulers
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.TheApplication
import com.quadevik.player.pcore.LpVideoPlayActivity
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

object DownloadTaskManager {
    /**
     * Created on first use; runOnMainThread posts to it only when called off the main looper.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    val httpClient = HttpClientProvider.get()

    val activeTasks = ArrayList<DownloadTask>()
    val waitingTasks = ArrayList<DownloadTask>()
    /**
     * One event with code 5 is appended for each task that leaves with status 2, and findTaskState
     * returns the first match for an id.
     */
    var taskStates = ArrayList<DownloadEvent>()

    /**
     * Upper bound on activeTasks.size, so scheduleTasks never promotes more than this many tasks.
     */
    val maxConcurrent = 3

    fun scheduleTasks() {
        val removeList = ArrayList<DownloadTask>()
        for (task in activeTasks) {
            val status = task.status
            // Status 1 or 5 keeps a task active; every other status moves it to removeList.
            if (status == 1 || status == 5) {
                task.updateSpeed()
            } else {
                removeList.add(task)
            }
        }

        // Tasks are removed only after the loop, because removing from activeTasks while iterating
        // it would throw ConcurrentModificationException.
        for (task in removeList) {
            activeTasks.remove(task)
        }

        for (task in removeList) {
            // 更新任务记录状态
            val downloadState = when (task.status) {
                2 -> {
                    val event = DownloadEvent(5, task.fileId, task.url, 100f, 0L)
                    taskStates.add(event)
                    AppSession.dispatchEvent(event)
                    // Toast only while the app is in the foreground and not inside the player
                    val activity = ActivityTracker.currentActivity?.get() as Activity?
                    if (activity != null && !activity.isDestroyed && ActivityTracker.startedCount > 0 &&
                        activity.javaClass.canonicalName != LpVideoPlayActivity::class.java.canonicalName
                    ) {
                        val now = System.currentTimeMillis()
                        // A toast is shown at most once per 30000 ms; for example, a task ending
                        // 12 s after the last toast shows none.
                        if (now - ByteTransform.lastToastTime >= 30000L) {
                            ByteTransform.lastToastTime = now
                            com.bumptech.glide.u36de_2.ᩌ(2131952145)
                        }
                    }

                    u30ac_2.ᔇ("download_suc_and")
                    // Tasks with index 2 also report their referer.
                    if (task.index == 2) {
                        u30ac_2.Å("browser_download_suc_and", task.referer)
                    }
                    1
                }

                3 -> {
                    if (task.index == 2) {
                        u30ac_2.ᾴ("browser_download_fail_and") { task.referer }
                    }
                    4
                }

                else -> 3
            }

            // When the controller is null, no records are touched; otherwise every record for the
            // fileId gets the same state and is written back.
            val updateTask = AppSession.getMraidController()
            if (updateTask != null) {
                val taskRecords = updateTask.findTaskRecordSync(task.fileId)
                for (record in taskRecords) {
                    record.downloadState = downloadState
                    if (downloadState == 1) {
                        record.lastUpdateTime = System.currentTimeMillis()
                        record.localPath = task.completePath
                        // filePath is copied from localPath only when the record has no mime type
                        // and the file is not an m3u8 playlist.
                        if (record.mimeType.isEmpty() && !record.localPath.endsWith(".m3u8")) {
                            record.filePath = record.localPath
                        }

                        // A duration already set is kept; only 0 is replaced with the task's
                        // elapsed time.
                        if (record.duration == 0L) {
                            record.duration = task.elapsedTime
                        }
                    }
                    updateTask.updateSync(record)
                }
            }
        }

        // One event is sent per pass, and only when at least one task left the active list; the
        // session's records are read back first, so that its listeners find the new states.
        if (removeList.isNotEmpty()) {
            AppSession.restoreTasks(false)
            AppSession.dispatchEvent(DownloadEvent(6, "", "", 0f, 0L))
        }

        // Example: with 1 active and 5 waiting, remainSlots is 2, so two tasks are promoted and
        // three stay waiting.
        val remainSlots = maxConcurrent - activeTasks.size
        val waitings = waitingTasks
        if (remainSlots > 0 && waitings.isNotEmpty()) {
            val takeSize = minOf(remainSlots, waitings.size)
            for (i in 0 until takeSize) {
                // Taking from index 0 promotes tasks in the order they were queued.
                val task = waitings.removeAt(0)
                activeTasks.add(task)
                task.start2()

                val fileId = task.fileId
                val updateTask = AppSession.getMraidController()
                updateTask?.deleteByIdAndUrl(0, fileId)

                var record = AppSession.findRecord(fileId)
                if (record != null) {
                    record.downloadState = 0
                }
            }
        }
    }

    fun getFilePath(url: String): String {
        // Example: a URL ending in a.mp4 gives the extension mp4, so the path becomes
        // <dir>/<md5>.mp4; with no extension the suffix is omitted.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val hash = md5Hex(url)
        val path = getShareReceiveDir() + File.separator + hash
        return if (extension.isNotEmpty()) "$path.$extension" else path
    }

    fun getTempFilePath(url: String): String {
        return getShareReceiveDir() + File.separator + md5Hex(url) + ".tmp"
    }

    fun getM3u8Path(url: String): String {
        return getM3u8RootDir() + File.separator + md5Hex(url)
    }

    fun getShareReceiveDir(): String {
        // Without an application instance this returns "", so paths built from it start with the
        // separator.
        val context = TheApplication.instance ?: return ""
        val dir = File(context.filesDir, "share_receive")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    fun getM3u8RootDir(): String {
        val context = TheApplication.instance ?: return ""
        val dir = File(context.filesDir, "share_receive/m3u8")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    fun md5Hex(content: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            val digestBytes = digest.digest(content.toByteArray(Charsets.UTF_8))
            // 16 digest bytes give a 32-character string, two digits per byte.
            val hexString = StringBuilder(digestBytes.size * 2)
            for (b in digestBytes) {
                val value = b.toInt()
                // Masking removes sign extension: byte -1 becomes int -1, and the masks give 15
                // and 15, so both digits come from DIGITS[15].
                hexString.append(HexTable.DIGITS[(value and 0xF0) ushr 4])
                hexString.append(HexTable.DIGITS[value and 0xF])
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            // The fallback is a decimal hashCode, which may be negative and is not 32 characters
            // long.
            return content.hashCode().toString()
        }
    }

    fun createTask(from: Int, id: String, url: String, referer: String): DownloadTask {
        // Playlist URLs get their own directory with an index.m3u8 inside, while other URLs
        // download to a .tmp path with a separate final path.
        return if (url.endsWith(".m3u8")) {
            HttpDownloadTask(httpClient, url, id, getM3u8Path(url) + File.separator + "index.m3u8", referer, from)
        } else {
            FileDownloadTask(httpClient, url, id, getTempFilePath(url), getFilePath(url), referer, from)
        }
    }

    fun runOnMainThread(runnable: Runnable) {
        // Calls already on the main thread run at once instead of being queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    fun cancelTask(fileId: String) {
        // The active list is searched first; a match there returns without checking waiting tasks,
        // and no event is sent.
        var task = activeTasks.find { fileId == it.fileId }
        if (task != null) {
            task.cancel()
            activeTasks.remove(task)
            return
        }

        task = waitingTasks.find { fileId == it.fileId }
        if (task != null) {
            task.cancel()
            waitingTasks.remove(task)
        }
    }

    fun cancelAll() {
        // Active tasks are cancelled and get event 7; waiting tasks only get event 7. Both lists
        // end empty.
        for (task in activeTasks) {
            task.cancel()
            AppSession.dispatchEvent(DownloadEvent(7, task.fileId, task.url, task.progress, 0L))
        }
        activeTasks.clear()

        for (task in waitingTasks) {
            AppSession.dispatchEvent(DownloadEvent(7, task.fileId, task.url, task.progress, 0L))
        }
        waitingTasks.clear()
    }

    /**
     * Active tasks win over waiting ones, and the first match for the id is returned.
     */
    fun findTask(fileId: String): DownloadTask? {
        for (task in activeTasks) {
            if (task.fileId == fileId) return task
        }
        for (task in waitingTasks) {
            if (task.fileId == fileId) return task
        }
        return null
    }

    fun findTaskByUrl(url: String): DownloadTask? {
        for (task in activeTasks) {
            if (url == task.url) return task
        }
        for (task in waitingTasks) {
            if (url == task.url) return task
        }
        return null
    }

    fun findTaskState(fileId: String): DownloadEvent? {
        // An empty id returns null without searching.
        if (fileId.isEmpty()) return null
        for (state in taskStates) {
            if (fileId == state.fileId) return state
        }
        return null
    }

    /**
     * As an object initializer, this runs on first access to DownloadTaskManager, so the tick
     * starts then.
     */
    init {
        // Runs the scheduler once per second, delivered on the main thread
        com.facebook.appevents.u1ca0_2.ᩌ(TimeUnit.SECONDS, 0L, 1L)
            .㬨(BackgroundSchedulers.WORKER)
            .Ώ(MainThreadScheduler.get())
            .㨛(CallbackObserver({ scheduleTasks() }, DefaultHandlers.ERROR))
    }
}
