package app.adapter

import app.tasks.TaskItem

/** Gives the current items of a task list. */
interface ItemSource {
    fun items(): List<TaskItem>
}
