package app.dispatch2

import android.view.View
import app.card.CardBinding
import app.tasks.TaskItem

/**
 * Loads a task list into its card (DispatchTask 0): [state] holds the card's owner (a
 * CardRootHolder) and the card itself.
 */
class LoadTask(@JvmField val state: State) {
    class State(@JvmField val holder: Any, @JvmField val card: Card)

    /** A task card: its items, first and last item, its binding (made once) and its config. */
    class Card(@JvmField var config: Any?) {
        @JvmField
        var list: List<TaskItem> = emptyList()

        @JvmField
        var firstItem: TaskItem? = null

        @JvmField
        var lastItem: TaskItem? = null

        @JvmField
        var card: CardBinding? = null

        /** Shows the card's items in [root] through its binding. */
        fun bind(root: View) {
            card?.bind(root, list, firstItem)
        }
    }
}
