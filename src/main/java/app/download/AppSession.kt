package app.download

import android.app.Activity
import api.ApiClient
import api.ResponseMapper
import app.bookmarks2.LabelRequest
import app.bookmarks2.MraidController
import app.player2.MediaFile
import app.player2.VideoFile
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.deeplink.ByteTransform
import app.transfer.DownloadCallback
import cloud.model.FileLinkInfo
import deeplink.NetworkUtils
import executors.SyncExecutor
import functions.ValueMapper
import model.LpImageInfo
import netdisk.FileLinkErrorHandler
import netdisk.ListResultConsumer
import observers.CallbackObserver
import operators.MappedRequest
import org.json.JSONObject
import schedulers.Schedulers
import app.util.DatabaseHolder
import cloud.model.FileInfo
import model.DownloadRecord
import java.io.File

/**
 * The download session of the process: the registry the main screen's downloads badge listens to
 * (its value is the number of downloads running or waiting), the delivery of the download tasks'
 * events, and the restore of the stored tasks at the start.
 *
 * The download screens' members (listeners, records, status look-ups) follow below.
 */
object AppSession {

    /** Listeners of one Int value, told of each new value on the main thread. */
    class Registry {
        @JvmField
        val listeners = ArrayList<(Int) -> Unit>()

        @JvmField
        var currentValue = 0

        fun update(value: Int) {
            currentValue = value
            for (listener in ArrayList(listeners)) listener(value)
        }
    }

    @JvmField
    val registry = Registry()

    /**
     * A download task's event, on the main thread: the count of running and waiting tasks is
     * published and the listeners (the downloads page) hear the event.
     */
    @JvmStatic
    fun dispatchEvent(event: DownloadEvent) {
        registry.update(DownloadTaskManager.activeTasks.size + DownloadTaskManager.waitingTasks.size)
        for (listener in ArrayList(eventListeners)) listener(event)
    }

    /** The same from any thread: the event is handed to the main thread. */
    @JvmStatic
    fun postEvent(event: DownloadEvent) {
        DownloadTaskManager.runOnMainThread(Runnable { dispatchEvent(event) })
    }

    /** Reads the stored download records back (blocking); resume also restarts the unfinished ones. */
    @JvmStatic
    fun restoreTasks(resume: Boolean) {
        DownloadRestorer(resume, 0).run()
    }

    // The download screens' members.

    private val eventListeners = ArrayList<(DownloadEvent) -> Unit>()

    /** Stored records not finished (status other than 1), as last read from the database. */
    @JvmField
    var otherRecords = ArrayList<DownloadRecord>()

    /** Stored records of finished downloads (status 1), as last read from the database. */
    @JvmField
    var completedRecords = ArrayList<DownloadRecord>()

    @JvmStatic
    fun registerListener(listener: (DownloadEvent) -> Unit) {
        if (!eventListeners.contains(listener)) eventListeners.add(listener)
    }

    @JvmStatic
    fun unregisterListener(listener: (DownloadEvent) -> Unit) {
        eventListeners.remove(listener)
    }

    /** A status change made by a screen (7: a download was deleted), delivered like a task's event. */
    @JvmStatic
    fun notifyStatus(event: DownloadEvent) = dispatchEvent(event)

    /** The DAO of table_download_record, or null while there is no database. */
    @JvmStatic
    fun getMraidController(): MraidController? = DatabaseHolder.getDatabase()?.getVideoMgrDao()

    /** The stored record of [fileId] among the last read ones. */
    @JvmStatic
    fun findRecord(fileId: String): DownloadRecord? =
        otherRecords.find { it.fileId == fileId } ?: completedRecords.find { it.fileId == fileId }

    /**
     * Queues [record]'s download again: its row becomes waiting (2) and a new task joins the
     * waiting tasks, unless one for its file is queued already. Database work: call off the main
     * thread or with main-thread queries allowed.
     */
    @JvmStatic
    fun resumeDownload(record: DownloadRecord) {
        record.status = 2
        getMraidController()?.deleteByIdAndUrl(2, record.fileId)
        if (DownloadTaskManager.findTask(record.fileId) != null) return
        val task = DownloadTaskManager.createTask(record.origin, record.fileId, record.url, record.referer)
        task.status = 4
        DownloadTaskManager.waitingTasks.add(task)
    }

    /** Stops every download; the queued ones are dropped. */
    @JvmStatic
    fun cancel() = DownloadTaskManager.cancelAll()

    /**
     * Whether the HLS download in [path] finished (its info_suc marker is there); unless [keep],
     * the folder and everything in it is deleted afterwards.
     */
    @JvmStatic
    fun checkInfoFile(path: String, keep: Boolean): Boolean {
        val folder = File(path)
        val finished = File(folder, "info_suc").exists()
        if (!keep) folder.deleteRecursively()
        return finished
    }

    /** Reads the stored records back into otherRecords and completedRecords, on a worker thread. */
    @JvmStatic
    fun saveRecords() {
        Thread(DownloadRestorer(false, 0)).start()
    }

    // The members the file dialog, the player and the other pages use.

    /**
     * The download state of the file [fileId]: 0 never downloaded, 1 downloading or waiting, 2
     * downloaded, 3 stopped before the end (paused or failed).
     */
    @JvmStatic
    fun getStatus(fileId: String): Int {
        if (DownloadTaskManager.activeTasks.any { it.fileId == fileId } ||
            DownloadTaskManager.waitingTasks.any { it.fileId == fileId }
        ) return 1
        val record = findRecord(fileId) ?: return 0
        return if (record.status == 1) 2 else 3
    }

    @JvmStatic
    fun statusOf(fileId: String): Int = getStatus(fileId)

    /** The download state of a net-disk file, as [getStatus]. */
    @JvmStatic
    fun downloadState(file: FileInfo): Int = getStatus(file.fileId ?: "")

    /**
     * The file dialog's download: looks up the address of the net-disk file [fileId] of [userId]
     * on [platform]; [callback] turns it into the download record (or null: nothing to download),
     * which is queued with [origin] as where the download came from.
     */
    @JvmStatic
    fun startDownload(fileId: String, userId: String, platform: String, origin: Int, callback: (Any?) -> Any?) {
        resolveFileUrl(fileId, userId, platform) { url ->
            val record = callback(url) as DownloadRecord?
            if (record != null) {
                record.origin = origin
                enqueue(record)
            }
            Unit
        }
    }

    /**
     * The image viewer's download button: downloads the picture of a shared file unless it is
     * downloading or downloaded already; a stopped download is resumed. The address is the one on
     * show or the file's own; without either it is looked up first. Needs a network.
     */
    @JvmStatic
    fun start(activity: Activity, info: LpImageInfo?) {
        val file = info?.fileInfo ?: return
        val fileId = file.fileId ?: return
        val state = getStatus(fileId)
        if (state == 1 || state == 2) return
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ByteTransform.showToast(2131952147, false)
            return
        }
        val record = findRecord(fileId)
        if (record != null) {
            resumeDownload(record)
            dispatchEvent(DownloadEvent(0, fileId, record.url, 0f, 0L))
            return
        }
        val owner = file.namespace?.uid ?: ""
        val request = LabelRequest()
        request.root = owner
        request.linkId = file.fileMeta?.linkId
        request.platform = info.platform
        val callback = DownloadCallback(1, file, request)
        val url = info.url.ifEmpty { file.sourceUrl }
        if (url.isEmpty()) {
            startDownload(fileId, owner, info.platform, 0, callback)
        } else {
            (callback(url) as DownloadRecord?)?.let { enqueue(it) }
        }
    }

    /**
     * Asks the backend of [platform] for the address of the net-disk file [fileId] of [userId]: the
     * open-data page of that file, whose entry carries it. [callback] gets it on the main thread,
     * "" when it could not be had.
     */
    @JvmStatic
    fun resolveFileUrl(fileId: String, userId: String, platform: String, callback: (Any?) -> Any?) {
        val client = ApiClient(platform)
        val json = JSONObject()
        json.put("uid", userId)
        json.put("file_id", fileId)
        json.put("version", "v2")
        val body = RequestBodyFactory.create(MediaTypeParser.parse("application/json; charset=utf-8"), json.toString())
        val page = MappedRequest(client.request(ApiClient.OPEN_DATA_PATH).post(body), ResponseMapper(client, 1), 2)
        val address = ValueMapper { info ->
            val files = (info as FileLinkInfo).files
            (files.firstOrNull { it.fileId == fileId } ?: files.firstOrNull())?.sourceUrl ?: ""
        }
        MappedRequest(page, address, 2)
            .subscribeOn(SyncExecutor.network)
            .observeOn(Schedulers.mainThread())
            .subscribe(CallbackObserver(ListResultConsumer(1, callback), FileLinkErrorHandler(1, callback)))
    }

    /**
     * Queues the download of [record] unless one for its file is queued already: it joins the
     * records and the waiting tasks, its row is stored on a worker thread and the listeners hear
     * of it (0).
     */
    @JvmStatic
    fun enqueue(record: DownloadRecord) {
        if (DownloadTaskManager.findTask(record.fileId) != null) return
        otherRecords.add(0, record)
        val task = DownloadTaskManager.createTask(record.origin, record.fileId, record.url, record.referer)
        task.status = 4
        DownloadTaskManager.waitingTasks.add(task)
        Thread { getMraidController()?.let { record.id = it.insertSync(record).toInt() } }.start()
        dispatchEvent(DownloadEvent(0, record.fileId, record.url, 0f, 0L))
    }

    /** The browser page's listener of the download events. */
    @JvmStatic
    fun register(listener: (DownloadEvent) -> Unit) = registerListener(listener)

    @JvmStatic
    fun unregister(listener: (DownloadEvent) -> Unit) = unregisterListener(listener)

    /** The shared-link pages' listener of the download events. */
    @JvmStatic
    fun addListener(listener: (DownloadEvent) -> Unit) = registerListener(listener)

    @JvmStatic
    fun removeListener(listener: (DownloadEvent) -> Unit) = unregisterListener(listener)

    /** The download tasks queued and not started yet (the waiting tasks). */
    @JvmStatic
    val pendingTasks: ArrayList<DownloadTask>
        get() = DownloadTaskManager.waitingTasks

    @JvmStatic
    fun dispatch(event: DownloadEvent) = dispatchEvent(event)

    /** Writes [record] back to its row, on a worker thread. */
    @JvmStatic
    fun save(record: DownloadRecord) {
        Thread { getMraidController()?.updateSync(record) }.start()
    }

    /**
     * The player's download button: queues the download of [item] by its play link. Its file id is
     * the userId of its reportParams (the id the button reads the status by); an item without one
     * or without a link is left alone.
     */
    @JvmStatic
    fun startDownload(item: MediaFile) {
        val params = item.reportParams ?: return
        val fileId = params.userId
        if (fileId.isEmpty() || item.path.isEmpty()) return
        val duration = (item as? VideoFile)?.duration ?: 0L
        val record = DownloadRecord(
            0, System.currentTimeMillis(), item.name, fileId, item.path, item.size, "", 0, 0, "", 2,
            params.linkId, params.channelId, params.channelId, 0, "", 0, item.mimeType, duration, item.platform
        )
        enqueue(record)
    }
}
