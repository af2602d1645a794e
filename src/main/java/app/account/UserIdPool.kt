/*
 * Holds a pool of candidate user ids for the current platform and refreshes it over the network
 * when the platform changes. refresh() cancels any earlier request, builds a LabelRequest, parses
 * the reply with UserIdSource.parseIdPool on the network scheduler, and hands the list, or an
 * empty list on error, to the request's callback through UserIdProvider.
 */
package app.account

import api.ApiHost
import operators.MappedRequest as SingleStage
import reactive.SyncRequest
import app.bookmarks2.LabelRequest
import app.deeplink.cancelTask
import app.scheduler.TaskSchedulers
import disposal.SubscriptionHandle
import org.json.JSONArray

object UserIdPool {

    var userIds: ArrayList<String> = ArrayList()
    var lastPlatform: String = ""
    var pendingRequest: LabelRequest? = null

    fun pickRandomUserId(): String {
        // Returns an empty string while the pool has not been filled.
        return if (userIds.size == 0) "" else userIds.random()
    }

    fun refresh() {
        val platform = ApiHost.platform
        // A call for the platform already requested does nothing, so at most one request per
        // platform change is made.
        if (lastPlatform != platform) {
            lastPlatform = platform
            val stage = com.ironsource.mediationsdk.ua27_2(5)
            // Clearing the old callback before cancelling keeps a late result for the previous
            // platform from reaching its callback.
            pendingRequest?.let { req ->
                req.callback = null
                (req.disposable as SubscriptionHandle).cancelTask()
            }
            val request = LabelRequest()
            request.platform = platform
            request.callback = com.ironsource.sdk.controller.u3408_2(stage, 8)
            val disposable = com.vungle.ads.internal.u127d_2(request, 4)
            val syncRequest = SyncRequest(disposable)
            val sub = UserIdSource.parseIdPool
            request.disposable = SingleStage(syncRequest, sub, 2)
                .subscribeOn(TaskSchedulers.network)
                .subscribe(UserIdProvider(request, 0), UserIdProvider(request, 1))
            pendingRequest = request
        }
    }

    /**
     * Stops at the first element that cannot be read and returns what was collected up to then.
     */
    fun parseStringArray(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            for (i in 0 until array.length()) {
                list.add(array.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
