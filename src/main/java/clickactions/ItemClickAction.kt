package clickactions

import adapter.BaseListAdapter
import android.view.View

/**
 * A tapped row handed to its list's listener with the row's position and item. Kind 9 is a card
 * of the land page's hot / recently-uploaded row.
 */
class ItemClickAction(
    private val adapter: BaseListAdapter,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> adapter.listener?.onItemClick(position, item)
        }
    }
}
