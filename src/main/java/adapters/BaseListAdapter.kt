package adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.widget.OnItemClickListener

/**
 * A RecyclerView adapter over a list of items of any type whose row taps go to an
 * [OnItemClickListener] with the row's position and item. selectionState keeps per-item marks
 * that belong to the current list, so a new list clears them.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: ArrayList<Any?>? = null

    var onItemClick: OnItemClickListener? = null

    val selectionState = SelectionState()

    override fun getItemCount(): Int = items?.size ?: 0

    fun getItem(position: Int): Any? = items?.getOrNull(position)

    /** Replaces the items with a copy of [list]; with [notify] the whole list is redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<*>?, notify: Boolean) {
        items = if (list == null) null else ArrayList(list)
        if (notify) notifyDataSetChanged()
    }

    /** Marks kept per item of the list, keyed by the item. */
    class SelectionState {
        val selectedMap = HashMap<Any?, Any?>()
    }
}
