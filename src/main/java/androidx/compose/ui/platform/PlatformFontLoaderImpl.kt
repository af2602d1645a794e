package androidx.compose.ui.platform

import android.content.Context

/**
 * The app's own class in this package (not Compose's): loads fonts for a context; cacheKey tells
 * typeface requests of different loaders apart (none: all loaders of the app give the same fonts).
 */
class PlatformFontLoaderImpl(val context: Context) {
    val cacheKey: Any? = null
}
