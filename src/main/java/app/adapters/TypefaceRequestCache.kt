package app.adapters

import android.util.LruCache

/** Resolved typefaces by request (the last 16), guarded by lock. */
class TypefaceRequestCache {
    val lock = Any()
    val resultCache = LruCache<Any, Any>(16)
}
