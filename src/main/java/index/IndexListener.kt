package index

/** Hears the index a source has reached. */
interface IndexListener {
    fun onIndex(index: Int)
}
