package settings

import appprefs.Prefs

/** The in-app browser's stored settings. */
object BrowserSettings {
    /** Stores [url] as the last page the browser loaded, the one it opens next time. */
    @JvmStatic
    fun setLastBrowserLoadUrl(url: String) {
        Prefs.lastBrowserLoadUrl = url
    }
}
