package fetch

/** The state of a running fetch: the key last fetched and the tracker of its results. */
class FetchState(@JvmField val tracker: ResultTracker = ResultTracker()) {
    @JvmField
    var currentKey: String? = null
}
