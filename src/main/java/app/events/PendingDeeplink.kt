package app.events

import app.browser.SearchFragment

/** Opens a link chosen on the search tab; kind 13: the search page makes way for the browser. */
class PendingDeeplink(@JvmField val fragment: Any, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            else -> {
                val search = fragment as SearchFragment
                search.setSearchVisible(false)
                search.browser.loadUrl2(url)
            }
        }
    }
}
