package app.channel.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import lists.ItemAdapter

/**
 * A RecyclerView adapter over a list of channels (or other items of type T). onItemClick hears a
 * tap on a row with its item; onRefresh is the screen's way of reloading what the list shows.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), ItemAdapter {

    val items = ArrayList<T>()

    var onItemClick: ((T) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun items(): List<T> = items

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** Replaces the items with a copy of list (none gives an empty list); with notify the list is redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>?, notify: Boolean) {
        items.clear()
        if (list != null) items.addAll(list)
        if (notify) notifyDataSetChanged()
    }
}
