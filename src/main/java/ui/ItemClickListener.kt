package ui

/** Hears a click on the list row at [position] holding [data]. */
interface ItemClickListener {
    fun onItemClick(position: Int, data: Any?)
}
