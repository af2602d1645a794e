package channel

/** What a channel page's header offers: the paywall, a search in the channel and the bookmark toggle. */
interface ChannelActionListener {
    fun onSubscriptionsClick()
    fun onSearch(keyword: String)
    fun onBookmarkChanged(added: Boolean)
}
