package app.tasks

/** One item of a task list: its id and the title shown for it. */
class TaskItem(@JvmField val id: String, @JvmField val title: String)
