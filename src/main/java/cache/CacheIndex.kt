package cache

/** The disk cache whose entries are looked up by key. */
typealias CacheIndex = app.cache.disk.DiskCache
