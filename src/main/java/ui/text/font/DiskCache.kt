package ui.text.font

import app.adapters.TypefaceRequestCache

/** The app-wide typeface caches. */
object DiskCache {
    val typefaceRequestCache = TypefaceRequestCache()
    val asyncTypefaceCache = AsyncTypefaceCache()
}
