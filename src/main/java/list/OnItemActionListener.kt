package list

/** Told when a list row is acted on, with its position and item. */
interface OnItemActionListener {
    fun onItemAction(pos: Int, obj: Any?)
}
