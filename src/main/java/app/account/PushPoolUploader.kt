/*
 * Sends two kinds of background requests and hands their results back on the main thread.
 * `subscribeExclusive` runs a user query on the background pool and passes its outcome to two
 * `NetworkDiskCallback` observers. `uploadLabels` turns `LabelManager`'s labels into one JSON body
 * and posts it to `/v1/app/push_operation_pools`. The response goes through
 * `ResponseMapper.DEFAULT`, then `SecSourceHandler` mode 3, then a `PostFeedActivity` handler.
 * `labelList` is shared state that `SecSourceHandler` also reads.
 */
package app.account

import api.ResponseMapper
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import cloud.model.UserLabel
import entity.ChannelItem
import feed.PostFeedActivity
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import mainthread.MainThread
import network.ApiProvider
import operators.MappedRequest
import org.json.JSONArray
import org.json.JSONObject
import reactive.ScheduledRequest
import reactive.SyncRequest
import observers.CallbackObserver
import disposal.SubscriptionHandle as Subscription
import app.scheduler.TaskSchedulers as ThreadPools
import workers.TaskRunner as UserQueryTask
import java.util.Locale

object PushPoolUploader {
    @JvmField
    val service: LazyValue2<Any?> = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(6))

    @JvmField
    var labelList: List<ChannelItem> = ArrayList()

    @JvmStatic
    fun subscribeExclusive(exclusiveUserIds: List<Any?>, i: Int, callback: (Any?) -> Unit): Subscription {
        val query = UserQueryTask(exclusiveUserIds, i, 1)
        val request = SyncRequest(query).executeOn(ThreadPools.background)
        val mainScheduler = MainThread.scheduler()
        // The query runs on the background pool and its results are delivered on the main
        // scheduler. Both observers wrap the same callback and differ only by their mode, 1 and 2.
        val subscription = ScheduledRequest(request, mainScheduler, 0)
            .subscribe(
                NetworkDiskCallback(1, callback),
                NetworkDiskCallback(2, callback)
            )
        return subscription
    }

    @JvmStatic
    fun uploadLabels(callback: ((Boolean) -> Unit)?) {
        val host = ApiProvider.currentHost
        // Stays empty when there are no labels or when building the JSON throws, and an empty
        // value skips the network call.
        var json = ""

        try {
            // A failed cast here throws inside the try, so it ends as an empty body and a false
            // callback.
            val allLabels = LabelManager.labels as Collection<UserLabel>
            if (allLabels.isNotEmpty()) {
                val root = JSONObject()
                root.put("uid", LabelManager.userId)
                root.put("os", "android")
                root.put("language", Locale.getDefault().language)
                val array = JSONArray()
                for (label in allLabels) {
                    val item = JSONObject()
                    // Null fields become empty strings, so each label object always carries all
                    // four keys.
                    item.put("id", label.labelId ?: "")
                    item.put("label_name", label.labelName ?: "")
                    item.put("first_label_code", label.firstCode ?: "")
                    item.put("second_label_code", label.secondCode ?: "")
                    array.put(item)
                }
                root.put("labels", array)
                json = root.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (json.length == 0) {
            // Reports failure right away; no request is made.
            callback?.invoke(false)
            return
        }

        val api = ApiProvider.forHost(host)
        val mediaType = MediaTypeParser.parse("application/json; charset=utf-8")
        val body = RequestBodyFactory.create(json, mediaType)

        // The inner mapping applies `ResponseMapper.DEFAULT`. The outer one runs
        // `SecSourceHandler` mode 3 for this host, turning the account list into `ChannelItem`s.
        // The chain runs on the background pool and delivers on the main thread.
        val req = MappedRequest(
            MappedRequest(
                api.endpoint("/v1/app/push_operation_pools").send(body),
                ResponseMapper.DEFAULT,
                2
            ),
            SecSourceHandler(host, 3),
            2
        ).runOn(ThreadPools.background).deliverOn(MainThread.scheduler())

        val handler = PostFeedActivity(16, host, callback)

        // The observer pairs the result handler with a mode 0 `NetworkDiskCallback` built on the
        // same callback.
        req.㨛(CallbackObserver(handler, NetworkDiskCallback(0, callback as ((Any?) -> Unit)?)))
    }
}
