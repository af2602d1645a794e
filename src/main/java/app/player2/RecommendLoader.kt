/*
 * Holds one shared state for a paged recommendation feed: the request cursor, the play list with
 * its current position, and the user id. loadNextPage builds a JSON body from userId and
 * nextPageKey, sends it on SyncExecutor.scheduler, and delivers the result on the main thread to
 * ResultConsumer or FailureConsumer, both given the same fetchRequest. reset empties this state
 * and drops fetchRequest, so the next loadNextPage builds a new one. updateProgress writes
 * playback progress to the playList entry at currentIndex.
 */
package app.player2

import android.util.Log
import app.adapter.CallbackDispatcher
import api.ResponseMapper
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.deeplink.cancelTask
import bindings.ProgressLayoutBinding
import cloud.model.FileInfo
import com.quadevik.player.app.TheApplication
import com.ironsource.sdk.controller.u3408_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
import app.util.DatabaseHolder
import debug.DebugConfig
import errors.FailureConsumer
import executors.SyncExecutor
import handlers.ResultConsumer
import api.ApiHost
import reactive.Observable
import schedulers.Schedulers
import subscribers.CompositeSubscriber
import org.json.JSONArray
import org.json.JSONObject

/**
 * 推荐页：分页拉取、持对象引用的播放列表、播放进度逻辑。
 */
object RecommendLoader {

    var fetchRequest: u1ff4_2? = null
    var nextPageKey: FileInfo? = null
    var hasMorePages = false

    val playList = ArrayList<VideoFile>()
    var currentIndex = 0
    var userId = ""
    val seenIds = hashSetOf<Any>()
    val cacheMap = HashMap<Any, Any>()

    var baseUrl: String = ""
    val pageCallback = CallbackDispatcher(this, 5)
    /**
     * Returns null when currentIndex is out of range (for example an empty list with index 0)
     * instead of throwing.
     */
    val currentItem: VideoFile?
        get() = try {
            playList[currentIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }


    fun loadNextPage() {
        if (userId.isEmpty()) return
        var vastRequest = fetchRequest
        // The request object is created once and reused for later pages, with pageCallback
        // attached.
        if (vastRequest == null) {
            vastRequest = u1ff4_2(baseUrl, u3408_2(this, 26))
            vastRequest.㟐 = pageCallback
            fetchRequest = vastRequest
        }

        // 上一页请求尚未结束
        if (vastRequest.ழ) return
        // Once hasMorePages is set, a null cursor stops paging and nothing is sent.
        if (hasMorePages && nextPageKey == null) {
            if (DebugConfig.enabled) Log.e("network_disk", "分页请求 --》 上一次分页数据不够所以没有下一页了")
            return
        }

        val uid = userId
        val pageKey = nextPageKey
        // Setting this before sending makes any further call return at the check above; reset sets
        // it back to false.
        vastRequest.ழ = true

        val requestObj = JSONObject()
        requestObj.put("uid", uid)

        val indexArr = JSONArray()
        // The first page sends an empty index array. Later pages send [createTime, fileId], with
        // "" in place of a null fileId.
        pageKey?.let { key ->
            indexArr.put(key.createTime)
            indexArr.put(key.fileId ?: "")
        }
        requestObj.put("index", indexArr)

        val payload = requestObj.toString()
        val body =
            RequestBodyFactory.create(MediaTypeParser.parse("application/json; charset=utf-8"), payload)

        val client = ApiHost.getClient(vastRequest.㙶 as String?)
        val call = client.request("/v1/app/recommend").body(body)
        val mapped = Observable(call, ResponseMapper(client, 7), 2)
        val single = Observable(mapped, ProgressLayoutBinding(vastRequest, uid), 2)
            .㬨(SyncExecutor.scheduler)
            .Ώ(Schedulers.mainThread())
        val subscriber = CompositeSubscriber(ResultConsumer(vastRequest, 7), FailureConsumer(vastRequest, 14))
        single.㨛(subscriber)
        // The subscriber is kept so reset can cancel it.
        vastRequest.㰄 = subscriber

    }

    fun reset() {
        playList.clear()
        cacheMap.clear()
        currentIndex = 0
        userId = ""
        hasMorePages = false
        nextPageKey = null
        // Cancels the pending subscriber, detaches the callback and clears the in-flight flag.
        fetchRequest?.apply {
            (㰄 as CompositeSubscriber?).cancelTask()
            㟐 = null
            ழ = false
        }
        fetchRequest = null
    }

    /**
     * 更新当前播放项进度，首次拿到时长时写入数据库。
     */
    fun updateProgress(position: Long, duration: Long) {
        val file = currentItem ?: return
        file.lastPlayed = position
        // Durations of 1000 or less are ignored. Only the first usable duration touches the
        // database: 0 then 5000 stores 5000, and a later 6000 only updates the field.
        if (duration > 1000) {
            if (file.duration <= 0) {
                file.duration = duration
                val versionName = TheApplication.versionName
                // Throws if no database is available.
                val dao = DatabaseHolder.getDatabase()!!.getDownloadDao()
                val fileInfo = file.reportParams
                val name = file.name
                // Without reportParams a play record is inserted. Otherwise only existing rows
                // with that fileId are updated, and nothing is written if there are none.
                if (fileInfo == null) {
                    val path = file.path
                    val duration = file.duration
                    dao.insertPlayRecord(name, duration, path)
                } else {
                    val id = fileInfo.fileId
                    val find = dao.getVideInfo(id)
                    if (!find.isNullOrEmpty()) {
                        find.forEach {
                            it.path = file.path
                            it.name = name
                            it.duration = file.duration
                            it.size = file.size
                            it.resolution = file.resolution
                        }
                        dao.insert(find)
                    }
                }
            } else file.duration = duration
        }
    }



}
