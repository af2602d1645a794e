package app.maps

import java.util.Collections

/**
 * Maps shared between worker threads and the main thread: synchronized, and kept in insertion
 * order so that lists built from their values follow the order the entries were found in.
 */
object MapFactory {
    @JvmStatic
    fun <K, V> create(): MutableMap<K, V> = Collections.synchronizedMap(LinkedHashMap())
}
