package search

/** The loading state of the search page's subscription list: 0 idle, 1 loading. */
class SubsSearchLoader {
    @JvmField
    var loadState: Int = 0
}
