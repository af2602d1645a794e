package cache

import channel.DiskCacheFactory

/** The disk cache of kind 21, for image loads that must not touch the disk; its factory gives itself. */
class DiskCache(private val kind: Int) : DiskCacheFactory {
    override fun createCache(): DiskCacheFactory = this
}
