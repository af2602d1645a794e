/*
 * Keeps ads in memory, keyed by string: single and reward ads have one entry per key, and native
 * ads have a list of entries per key. putAd appends to a key's list. getReadyAd scans that list,
 * and removeAd drops one entry from it by handle. getSingleAd and getRewardAd remove an expired
 * entry when they read it and return null in its place. The maps are plain HashMaps with no
 * locking.
 */
package app.ads

import nativead.NativeAdHandle

object AdCache {

    val singleAdCache = java.util.HashMap<String, CacheEntry>()
    val adListCache = java.util.HashMap<String, java.util.ArrayList<CacheEntry>>()
    val rewardCache = HashMap<String?, CacheEntry?>()

    /**
     * Removes only the first entry whose ad equals the handle and returns at once, so the loop
     * never runs on with a shrunken list. A missing key or no match changes nothing.
     */
    fun removeAd(key: String, nativeAd: NativeAdHandle) {
        val list = adListCache[key]
        if (list != null && !list.isEmpty()) {
            val size = list.size
            for (i in 0 until size) {
                if (list[i].ad == nativeAd) {
                    list.removeAt(i)
                    return
                }
            }
        }
    }

    fun getRewardAd(key: String): CacheEntry? {
        var cached = rewardCache[key]
        if (cached != null && cached.isExpired()) {
            rewardCache.remove(key)
            cached = null
        }
        return cached
    }

    fun getSingleAd(key: String): CacheEntry? {
        val cached = singleAdCache[key]
        if (cached != null && cached.isExpired()) {
            removeSingleAd(key)
            return null
        }
        return cached
    }

    fun removeSingleAd(str: String) {
        singleAdCache.remove(str)
    }

    /**
     * Creates the list the first time a key is used. Example: extraTime 3600000 at time T stores
     * the handle with T and T+3600000.
     */
    fun putAd(key: String, nativeAd: NativeAdHandle, extraTime: Long) {
        var list = adListCache[key]
        if (list == null) {
            list = arrayListOf()
            adListCache[key] = list
        }

        val now = System.currentTimeMillis()
        list.add(CacheEntry(nativeAd, now, now + extraTime))
    }

    /**
     * Returns the first entry, in insertion order, whose handle reports ready and that is also
     * usable. A match leaves the loop through break; a missing key, an empty list or no match
     * gives null.
     */
    fun getReadyAd(key: String): CacheEntry? {
        val list = adListCache[key]
        if (list != null && !list.isEmpty()) {
            val it = list.iterator()
            var cacheEntry : CacheEntry

            do {
                if (!it.hasNext()) {
                    return null
                }
                cacheEntry = it.next()
                val readyAd = (cacheEntry.ad as NativeAdHandle).isReady() && cacheEntry.isUsable()
                if (readyAd) {
                    break
                }

            } while (!(cacheEntry.ad as NativeAdHandle).isReady() || !cacheEntry.isUsable())

            return cacheEntry
        }
        return null
    }

}
