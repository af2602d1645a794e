package landpage

/** What the share-link landing page's header offers: the paywall, the bookmark toggle and a search in the link's channel. */
interface LandPageActions {
    fun openSubscriptions()
    fun setBookmarked(bookmarked: Boolean)
    fun onSearchKeyword(keyword: String)
}
