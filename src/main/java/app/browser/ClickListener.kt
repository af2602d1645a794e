package app.browser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.ChannelCardAdapter
import app.channel.ui.ChannelListAdapter
import app.channel.ui.RecommendChannelAdapter
import app.feed.cards.HorizontalCardAdapter
import app.feed.cards.VideoCardAdapter
import entity.ChannelItem

/**
 * A list row's tap, bound to its adapter, position and item; kind picks the adapter, whose item
 * listener hears it: 0 the search page's shortcut sites, 1 the home channel row (with the
 * position), 2 the home history row, 3 the channel cards, 4 the channel list, 5 the recommended
 * channels.
 */
class ClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (adapter as ShortcutAdapter).onItemClick?.invoke(item)
            1 -> (adapter as VideoCardAdapter).onItemClick?.onItemClick(position, item)
            2 -> (adapter as HorizontalCardAdapter).onItemClick?.invoke(item)
            3 -> (adapter as ChannelCardAdapter).onItemClick?.invoke(item as ChannelItem)
            4 -> (adapter as ChannelListAdapter).onItemClick?.invoke(item as ChannelItem)
            5 -> (adapter as RecommendChannelAdapter).onItemClick?.invoke(item as ChannelItem)
            else -> throw IllegalStateException("no row click of kind $kind")
        }
    }
}
