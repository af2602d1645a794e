package com.ironsource.sdk.controller

import android.view.View
import adapter.BaseListAdapter
import app.account.UserIdPool
import app.bookmarks2.BookmarkDao
import app.dialog.FileDetailDialog
import app.download.DownloadTask
import app.feed.cards.HomeController
import app.feed.cards.HomeState
import app.feed.cards.HorizontalCardAdapter
import app.feed.cards.SubscriptionHelper
import app.player2.OverlayController
import app.player2.RecommendLoader
import app.tasks3.TaskListEvent
import app.ui.player.PlayerDialogBinding
import com.quadevik.player.R
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.history.LpHistoryActivity
import kotlin.jvm.internal.Ref
import model.VideoInfo

/**
 * One-argument callbacks, by kind (each made where its target is):
 * - 8: the user id pool's ids have arrived (a list of ids): they become the pool;
 * - 13: whether the channel [target] is bookmarked already, asked of the bookmark DAO;
 * - 14: whether the video [target] is bookmarked already, asked of the bookmark DAO;
 * - 18: the parameters of a download's failure event: its error message;
 * - 20: the history row of the home page gets its recent items (hidden while there are none);
 * - 21: the import records read in the background go to the home page's list;
 * - 22: the result of the home settings' rewarded ad request: the waiting dialog closes, and a
 *   failed request says so;
 * - 23: the parameters of a bookmark's click event: the page it opened;
 * - 25: the history page gets its items;
 * - 26: the recommendation loader asks for its next page;
 * - 28: an overlay opens over the player: its control panel hides after the given delay (ms);
 * - 29: whether the file of the file dialog is bookmarked: the dialog's bookmark action follows.
 */
class u3408_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            8 -> UserIdPool.userIds = ArrayList(value as List<String>)
            13 -> {
                val channel = target as ChannelInfo
                return (value as BookmarkDao).queryByUserIdAndPlatform(channel.uid, channel.platform).isNotEmpty()
            }
            14 -> return (value as BookmarkDao).queryByUrlAndType(3, (target as VideoInfo).url).isNotEmpty()
            18 -> (value as HashMap<String, String>)["value"] = (target as DownloadTask).errorMessage
            20 -> {
                val helper = target as SubscriptionHelper
                val items = value as List<*>?
                helper.binding.root.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
                (helper.adapterLazy.value as HorizontalCardAdapter).setItems(items, true)
            }
            21 -> TaskListEvent(20, target as HomeController, value as List<*>? ?: emptyList<Any?>()).run()
            22 -> {
                val state = target as HomeState
                state.loadingDialog?.dismiss()
                if (value != true) com.bumptech.glide.u36de_2.ᩌ(R.string.c01_reward_ad_unavailable)
            }
            23 -> (value as HashMap<String, String>)["value"] = (target as Ref.ObjectRef<String>).element
            25 -> ((target as LpHistoryActivity).adapter as BaseListAdapter).setItems(value as List<*>?, true)
            26 -> (target as RecommendLoader).loadNextPage()
            28 -> {
                val controller = target as OverlayController
                controller.handler.postDelayed({ controller.setShown(false, false) }, value as Long)
            }
            29 -> {
                val dialog = target as FileDetailDialog
                dialog.bookmarked = value as Boolean
                (dialog.binding.value as PlayerDialogBinding).layoutAddBookmarks.isSelected = value
            }
            else -> throw IllegalStateException("no callback of kind $kind")
        }
        return Unit
    }
}
