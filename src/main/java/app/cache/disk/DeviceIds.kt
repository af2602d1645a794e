package app.cache.disk

import okio.ForwardingSource
import okio.Source

/** A source over an entry's file that tells the cache once when it is closed. */
class DeviceIds(
    delegate: Source,
    val cache: DiskCache,
    val entry: CacheEntry,
) : ForwardingSource(delegate) {
    private var closed = false

    override fun close() {
        super.close()
        if (!closed) {
            closed = true
            cache.sourceClosed(entry)
        }
    }
}
