package channel

/** Makes the disk cache that images are kept in between runs. */
interface DiskCacheFactory {
    fun createCache(): DiskCacheFactory
}
