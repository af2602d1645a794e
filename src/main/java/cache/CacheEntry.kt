package cache

/** A readable snapshot of a disk-cache entry, as a lookup returns it. */
typealias CacheEntry = app.cache.disk.ChannelListFragment
