package app.shortcuts

import app.browser.BrowserNavigator
import app.browser.ShortcutItem

/** Click on a row of a list; kind 13: a shortcut of the search page opens its site. */
class ShortcutClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            else -> (target as BrowserNavigator).openShortcut(item as ShortcutItem)
        }
    }
}
