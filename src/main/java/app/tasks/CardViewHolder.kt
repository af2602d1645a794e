package app.tasks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of a task list: a text view showing the item's title. */
class CardViewHolder(@JvmField val titleView: TextView) : RecyclerView.ViewHolder(titleView) {
    fun bind(item: TaskItem) {
        titleView.text = item.title
        titleView.visibility = View.VISIBLE
    }
}
