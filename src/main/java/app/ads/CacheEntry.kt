package app.ads

import app.ads.interstitial2.AdState

/**
 * One cached ad and when it was stored and expires. Native ads are cached by their loader; a
 * full-screen placement is cached by its load state.
 */
class CacheEntry(@JvmField val ad: Any, @JvmField val createdAt: Long, @JvmField var expiresAt: Long) {
    /** The load state of a cached full-screen placement. */
    val state: AdState get() = ad as AdState

    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt

    /** An entry can still be shown while it has not expired. */
    fun isUsable(): Boolean = !isExpired()
}
