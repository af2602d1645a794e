package handlers

import android.app.Activity
import app.rx.EventConsumer
import cloud.model.FileInfo
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import core.SearchTask
import app.deeplink.fromCachedItem
import app.feed.cards.SubscriptionHelper
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import download.DownloadItem

/**
 * A list item callback picked by kind. Kind 10 plays a history item on its own, from the history
 * page; kind 28 does the same from the home page's history row; 26 (search page) plays a video
 * found with the other videos found; 27 (a search) the channel part failed, so it completes with
 * no channels.
 */
class ItemCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit, EventConsumer<Any?> {
    override fun accept(value: Any?) = invoke(value)

    override fun invoke(item: Any?) {
        when (kind) {
            26 -> {
                val activity = target as LpCmmSearchActivity
                val list = activity.directoryAdapter.items?.filterIsInstance<FileInfo>() ?: return
                LpCmmSearchActivity.showChannelPicker(activity, item as FileInfo, list)
            }
            27 -> (target as SearchTask).partLoaded(0)
            10 -> {
                val history = item as DownloadItem? ?: return
                VideoPlayLauncher.start(target as Activity, PlayerParams(0, arrayListOf(history.fromCachedItem())))
            }
            28 -> {
                val history = item as DownloadItem? ?: return
                VideoPlayLauncher.start((target as SubscriptionHelper).act, PlayerParams(0, arrayListOf(history.fromCachedItem())))
            }
            else -> throw IllegalStateException("no item callback of kind $kind")
        }
    }
}
