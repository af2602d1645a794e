package lists

/** A list adapter whose items can be read: the list it shows, or null when it has none. */
interface ItemAdapter {
    fun items(): List<*>?
}
