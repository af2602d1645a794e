package events

/** A view that shows a loaded subscription list. */
interface SubsListView {
    fun showList(list: List<*>)
}
