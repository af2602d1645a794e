package listeners

/** Receives the items of a finished load. */
fun interface ResultListener {
    fun invoke(items: List<*>)
}
