package cachevalue

import cache.CacheEntry

/** A cache hit: the [snapshot] found and the [kind] of lookup that found it (1: right after an edit was committed). */
class CacheLookupResult(@JvmField val snapshot: CacheEntry, @JvmField val kind: Int)
