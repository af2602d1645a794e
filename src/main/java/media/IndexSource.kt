package media

/** Tells the index it is at. */
interface IndexSource {
    fun index(): Int
}
