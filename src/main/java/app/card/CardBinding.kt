package app.card

import android.view.View
import android.widget.TextView
import app.dispatch2.Config
import app.tasks.TaskItem

/**
 * The binding of a task card: the items it shows, the first one leading, as [config] says. bind
 * shows them in a root text view and keeps the binding as the root's tag.
 */
class CardBinding private constructor(
    @JvmField val owner: Any,
    @JvmField val config: Config,
) {
    fun bind(root: View, items: List<TaskItem>, firstItem: TaskItem?) {
        root.tag = this
        val shown = ArrayList<TaskItem>()
        if (firstItem != null) shown.add(firstItem)
        for (item in items) if (item !== firstItem) shown.add(item)
        if (root is TextView) {
            root.text = shown.take(config.maxItems).joinToString(config.separator) { it.title }
        }
    }

    companion object {
        /** The binding for [owner]'s card, showing [items] led by [firstItem]. */
        @JvmStatic
        fun create(owner: Any, items: List<TaskItem>, firstItem: TaskItem?, config: Config): CardBinding =
            CardBinding(owner, config)
    }
}
