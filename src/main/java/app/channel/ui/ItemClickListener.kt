/*
 * Dispatches a row tap by mode. Modes 0 and 1 forward the position, item and holder to the owning
 * adapter's clickHandler, in different argument orders. Any other mode handles a search result
 * row. If the banner is selected, a dialog asks for confirmation and SearchResultAction handles
 * the choice; if not, the channel is marked followed at once.
 */
package app.channel.ui

import android.view.View
import app.dialog.ConfirmDialog
import entity.ChannelItem
import app.search.SearchResultAction
import app.search.SearchResultAdapter
import app.player.util.DispatchHandler
import stats.ChannelStatsTracker
import app.ui.player.PosterViews

class ItemClickListener(
    val first: Any?,
    val second: Any?,
    val item: ChannelItem,
    val position: Int,
    val mode: Int
) : View.OnClickListener {

    // Constructor 1 → mode 0
    constructor(adapter: ChannelCardAdapter, pos: Int, channelItem: ChannelItem, viewHolder: SubTagViewHolder) :
        this(adapter, viewHolder, channelItem, pos, 0)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val adapter = first as ChannelCardAdapter
                // Nothing happens when the adapter has no clickHandler set.
                adapter.clickHandler?.invoke(position, item, second as SubTagViewHolder)
            }
            1 -> {
                val adapter = first as ChannelListAdapter
                adapter.clickHandler?.invoke(second as ChannelListCallback, item, position)
            }
            else -> {
                val binding = first as PosterViews
                val isSelected = binding.banner.isSelected
                val channelItem = item
                val viewHolder = second as SearchResultAdapter
                val pos = position
                if (isSelected) {
                    val context = binding.root.context
                    val title = context.getString(2131952270)
                    val msg = context.getString(2131952194)
                    val okBtn = context.getString(2131952292)
                    val cancelBtn = context.getString(2131952131)
                    val dlg = ConfirmDialog(context, title, msg, okBtn, cancelBtn)
                    // The action keeps the adapter, item and position so the choice can update
                    // that row afterwards.
                    dlg.onAction = SearchResultAction(viewHolder, channelItem, pos, 0)
                    dlg.show()
                } else {
                    val pool = viewHolder.dispatchHandler as DispatchHandler
                    val uid = channelItem.uid
                    (pool.target as HashMap<String, Any?>).remove(uid)
                    ChannelStatsTracker.setFollowState(channelItem, true)
                    viewHolder.notifyItemChanged(pos)
                    com.facebook.appevents.u30ac_2.ᔇ("searchresult_follow_and")
                }
            }
        }
    }
}
