/*
 * Runs one of several unrelated deferred actions as a zero-argument function, chosen by kind. Each
 * branch casts primary and secondary to the types it needs, so inputs that do not match the kind
 * throw ClassCastException. Kind 0 returns a new bookmark and kind 4 returns shared preferences.
 * The other kinds act on views, statistics or the network and return Unit.
 */
package netdisk

import app.adapter.CallbackDispatcher
import api.ApiClient
import api.ApiResponseMapper
import operators.MappedRequest as ApiCall
import app.channel.ui.ChannelListCallback
import app.channel.ui.ChannelRequest
import app.channel.ui.SubTagViewHolder
import cloud.model.FileInfo
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import model.BookmarkItem
import entity.ChannelItem
import executors.SyncExecutor
import app.player.util.DispatchHandler
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.player2.MediaFile
import org.json.JSONArray
import org.json.JSONObject
import appprefs.PrefsConfig
import schedulers.AndroidSchedulers
import app.share.ShareReceiveRunnable
import stats.ChannelStatsTracker
import observers.CallbackObserver as ResultSubscriber
import urlutil.getUrlExtension
import app.ui.player.SettingsPageViews

class CacheTaskRunner(val kind: Int, val primary: Any?, val secondary: Any?) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val mediaFile = primary as MediaFile
            // The media path fills two fields, and its extension from getUrlExtension is appended
            // to "video/". The current time in milliseconds stamps the item, and secondary must be
            // a String.
            BookmarkItem(0, "", "", "", 0, "", mediaFile.name, mediaFile.path, mediaFile.size, System.currentTimeMillis(), 0L, secondary as String, mediaFile.path, "video/" + getUrlExtension(mediaFile.path), "", 3)
        }
        1 -> {
            val channelItem = primary as ChannelItem
            ChannelStatsTracker.recordChannel(channelItem, false)
            ChannelStatsTracker.trackEvent("channelpage_recommend", false)
            (secondary as SubTagViewHolder).setSubTagVisible(channelItem.status == 1)
            Unit
        }
        2 -> {
            val channelRequest = primary as ChannelRequest
            val viewModel = channelRequest.adapterRequest
            // Nothing is requested while no further page exists or a request is already running. A
            // missing or empty tab list also returns here, because there is no last item to page
            // from.
            if (viewModel.hasMore && !viewModel.isLoading) {
                val list = channelRequest.tabView.items?.takeIf { it.isNotEmpty() } ?: return Unit
                // The last item's createTime and fileId become the paging index sent to the
                // server; a null fileId is sent as an empty string.
                val lastFile = list.last() as FileInfo
                val uid = secondary as String
                if (viewModel.hasMore && !viewModel.isLoading) {
                    // Marks a request as running so no second one starts meanwhile.
                    viewModel.isLoading = true
                    val jsonObject = JSONObject().apply {
                        put("uid", uid)
                        put("index", JSONArray().apply {
                            put(lastFile.createTime)
                            put(lastFile.fileId ?: "")
                        })
                    }
                    // The body is the JSON object as text; for example, uid u1 and a last file
                    // with createTime 123 and fileId f9 give {"uid":"u1","index":[123,"f9"]}.
                    val mediaType = MediaTypeParser.parse("application/json; charset=utf-8")
                    val body = RequestBodyFactory.create(mediaType, jsonObject.toString())
                    (viewModel.apiClient as ApiClient).apply {
                        // The request is built on SyncExecutor's executor and its result is
                        // observed on the Android main thread. Results and errors go back to the
                        // view model through a dispatcher built with code 2 and a handler built
                        // with code 8.
                        ApiCall(
                            request("/v1/app/user/recent_upload").setBody(body),
                            ApiResponseMapper(this, 0),
                            2
                        )
                            .subscribeOn(SyncExecutor.executor)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultSubscriber(CallbackDispatcher(viewModel, 2), DispatchHandler(viewModel, 8)))
                    }
                }
            }
            Unit
        }
        3 -> {
            val channelItem = primary as ChannelItem
            ChannelStatsTracker.recordChannel(channelItem, false)
            ChannelStatsTracker.trackEvent("channellist_recommend", false)
            (secondary as ChannelListCallback).setSubSelected(channelItem.status == 1)
            Unit
        }
        // Mode 0 is Context.MODE_PRIVATE, and the SharedPreferences object is this branch's
        // result.
        4 -> (primary as TheApplication).getSharedPreferences((secondary as PrefsConfig).prefsName, 0)
        else -> {
            (primary as SettingsPageViews).root.post(ShareReceiveRunnable(secondary as LpShareReceiveActivity, 1))
            Unit
        }
    }
}
