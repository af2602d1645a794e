package handlers

import android.app.Activity
import app.deeplink.fromCachedItem
import app.feed.cards.SubscriptionHelper
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import download.DownloadItem

/**
 * A list item callback picked by kind. Kind 10 plays a history item on its own, from the history
 * page; kind 28 does the same from the home page's history row.
 */
class ItemCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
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
