package coil.memory

/**
 * The image memory cache of the Coil copy bundled with an ad SDK: only its cache key is used here
 * (the request's key and its extras).
 */
interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
