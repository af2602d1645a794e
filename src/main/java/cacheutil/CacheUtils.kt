package cacheutil

import okhttp3.internal.closeQuietly
import okhttp3.internal.discard
import okio.Source
import java.io.Closeable
import java.util.concurrent.TimeUnit

/** Helpers of the disk cache. */
object CacheUtils {
    /** The empty byte array. */
    @JvmField
    val bytes = ByteArray(0)

    /** How long [discard] may spend reading what is left of a source. */
    const val DISCARD_TIMEOUT_MILLIS = 100L

    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()

    /**
     * Reads and drops the rest of [source] for at most [DISCARD_TIMEOUT_MILLIS] (expressed in
     * [unit]); true if the source was exhausted in time.
     */
    @JvmStatic
    fun discard(source: Source, unit: TimeUnit): Boolean =
        source.discard(unit.convert(DISCARD_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).toInt(), unit)
}
