package app.tasks

/** The result of one task for a list position: the item's id and the item (a TaskItem). */
class Args(@JvmField val id: String, @JvmField val item: Any?)
