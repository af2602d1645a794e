package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items of any type. onItemClick hears a tap on a row with
 * its item. A paged list asks for its next page through onLoadMore; isLoadingMore is set while
 * that page is on its way and appendItems adds it.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: ArrayList<Any?>? = null

    var onItemClick: ((Any?) -> Unit)? = null

    /** Hears a tap on a row with its position and item (the lists whose rows report both). */
    var listener: app.widget.OnItemClickListener? = null

    var isLoadingMore = false

    var onLoadMore: (() -> Any?)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    fun getItem(position: Int): Any? = items?.getOrNull(position)

    /** Replaces the items with a copy of [list]; with [notify] the whole list is redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(list: List<*>?, notify: Boolean = true) {
        items = if (list == null) null else ArrayList(list)
        if (notify) notifyDataSetChanged()
    }

    /** The same as [setItems], under the name the list callbacks call it by. */
    open fun submitList(list: List<*>?, notify: Boolean) = setItems(list, notify)

    /** Adds [list] after the items; with [notify] the added rows are announced. */
    fun appendItems(list: List<*>, notify: Boolean) {
        val start = items?.size ?: 0
        val current = items ?: ArrayList<Any?>().also { items = it }
        current.addAll(list)
        if (notify) notifyItemRangeInserted(start, list.size)
    }

    /** Drops the item at [position]; the caller notifies the change. */
    fun removeItem(position: Int) {
        items?.let { if (position in it.indices) it.removeAt(position) }
    }
}
