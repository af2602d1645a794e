package video

/** Told when the item at a position of a video list is clicked. */
interface VideoListener {
    fun onItemClick(i: Int, o: Any?)
}
