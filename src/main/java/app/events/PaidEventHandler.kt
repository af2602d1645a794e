package app.events

import app.browser.BrowserInitializer
import app.browser.SearchFragment

/**
 * Told by the browser that its page could not be opened; kind 15: the search tab goes back to its
 * search page with a message and forgets the saved page (BrowserInitializer's reset).
 */
class PaidEventHandler(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> BrowserInitializer(target as SearchFragment, 4).invoke()
        }
    }
}
