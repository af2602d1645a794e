package app.search.ui

/** Hears what the browser bar's input asks for: a link to open or words to search for. */
interface ChannelListFragment {
    fun openUrl(url: String)
    fun search(text: String)
}
