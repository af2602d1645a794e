package app.browser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.cards.HorizontalCardAdapter
import app.feed.cards.VideoCardAdapter

/**
 * A list row's tap, bound to its adapter, position and item; kind picks the adapter: 1 the home
 * channel row (its item listener gets the position and item), 2 the home history row (its item
 * callback gets the item), 0 the search tab's shortcut grid (its item callback gets the item).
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
            else -> throw IllegalStateException("no row click of kind $kind")
        }
    }
}
