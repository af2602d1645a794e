package app.search

import entity.ChannelItem
import stats.ChannelStatsTracker

/**
 * The answer to a search result row's confirm dialog; kind 0 unfollows the row's channel: it is
 * stored as not followed, only its row is redrawn and the event is logged.
 */
class SearchResultAction(
    val adapter: SearchResultAdapter,
    val item: ChannelItem,
    val position: Int,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ChannelStatsTracker.setFollowState(item, false)
                adapter.notifyItemChanged(position)
                com.facebook.appevents.u30ac_2.ᔇ("searchresult_unfollow_and")
            }
        }
    }
}
