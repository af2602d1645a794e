package app.cache.disk

import cacheutil.CacheUtils
import okio.Source
import java.io.Closeable

/**
 * A snapshot of one cache entry: the sources over its files and their lengths as they were when
 * it was taken. Closing it closes the sources.
 */
class ChannelListFragment(
    val cache: DiskCache,
    val key: String,
    val sequenceNumber: Long,
    val sources: List<Source>,
    val lengths: LongArray,
) : Closeable {
    override fun close() {
        for (source in sources) {
            CacheUtils.closeQuietly(source)
        }
    }
}
