package app.widget

/** Told when a list row is tapped, with its position and item. */
interface OnItemClickListener {
    fun onItemClick(position: Int, item: Any?)
}
