package lists

/** Hears an item of a list picked, with its position. */
interface OnItemListener {
    fun onItem(position: Int, item: Any?)
}
