package app.tasks

/** Hears a task's result for an item, with the row holder that shows it. */
interface Listener {
    fun onResult(id: String, item: TaskItem, holder: CardViewHolder)
}
