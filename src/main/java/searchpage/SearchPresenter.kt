package searchpage

import androidx.compose.ui.platform.BasePresenter
import api.ApiClient
import api.ApiHost
import api.ResponseMapper
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.rx.EventConsumer
import cloud.model.FileInfo
import com.facebook.appevents.u30ac_2
import org.json.JSONArray
import org.json.JSONObject
import reactive.Observable
import schedulers.WorkSchedulers
import search.ListHolder
import task.TaskHandle
import threading.MainScheduler

/**
 * Presenter of the net-disk search page: the keyword, user and platform searched, the running
 * search, the platform's API client and the recommended files of the user (loaded when the page
 * starts, attached to thin results). The view is the LpCmmSearchActivity ([activity]).
 */
class SearchPresenter(defaults: Int = 0) : BasePresenter(defaults) {
    var keyword = ""
    var uid = ""
    var platform = ""
    var task: core.SearchTask? = null
    var source: ApiClient? = null
    var recommend: ListHolder.Recommend? = null

    val activity: Any? get() = view()

    private fun client(): ApiClient = source ?: ApiHost.fromPlatform(platform).also { source = it }

    /** The page starts: the user's recommended files are fetched for thin results later. */
    fun loadInitial(uid: String, platform: String) {
        this.uid = uid
        this.platform = platform
        source = ApiHost.fromPlatform(platform)
        val body = JSONObject().put("uid", uid).put("index", JSONArray())
        post("/v1/app/recommend", body, EventConsumer { files -> recommend = ListHolder.Recommend(files) }, null)
    }

    /**
     * One typed query of the search (type DIRECTORY or FILE, [size] results from [index] on, null
     * for the first page); [handler] gets the files found, or null when the request failed.
     */
    fun searchByType(keyword: String, type: String, size: Int, index: String?, handler: (List<FileInfo>?) -> Unit): TaskHandle {
        val body = JSONObject()
            .put("uid", uid)
            .put("keyword", keyword)
            .put("type", type)
            .put("size", size)
            .put("index", index ?: "")
        return post("/v1/app/search", body, EventConsumer { handler(it) }, EventConsumer { handler(null) })
    }

    /** Reports that recommendations were attached to thin results of [uid] on [platform]. */
    fun track(uid: String, platform: String) {
        u30ac_2.ᾴ("searchresult_recommend_and", SearchEvents(uid, platform))
    }

    @Suppress("UNCHECKED_CAST")
    private fun post(
        path: String,
        json: JSONObject,
        onFiles: EventConsumer<List<FileInfo>>,
        onFailure: EventConsumer<Throwable>?,
    ): TaskHandle {
        val client = client()
        val body = RequestBodyFactory.create(MediaTypeParser.parse("application/json; charset=utf-8"), json.toString())
        return Observable(client.request(path).body(body), ResponseMapper(client, 7), 2)
            .subscribeOn(WorkSchedulers.io)
            .observeOn(MainScheduler.get())
            .subscribe(
                EventConsumer<Any?> { onFiles.accept(it as List<FileInfo>) },
                onFailure ?: SilentErrorHandler.INSTANCE,
            )
    }

    /** Parameters of the recommendation report. */
    private class SearchEvents(val uid: String, val platform: String) : (HashMap<String, Any?>) -> Unit {
        override fun invoke(params: HashMap<String, Any?>) {
            params["uid"] = uid
            params["platform"] = platform
        }
    }
}
