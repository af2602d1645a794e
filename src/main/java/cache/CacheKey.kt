package cache

/** A disk-cache entry as an edit knows it: read for its [app.cache.disk.CacheEntry.key]. */
typealias CacheKey = app.cache.disk.CacheEntry
