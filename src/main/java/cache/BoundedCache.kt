package cache

/**
 * A least-recently-used cache that holds at most [maxSize] entries; putting one more drops the
 * entry used longest ago. Not synchronized: callers lock on the cache.
 */
class BoundedCache(private val maxSize: Long) {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?): Any? = entries.put(key, value)
}
