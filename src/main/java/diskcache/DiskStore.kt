package diskcache

import app.bookmarks2.CacheWriter
import java.io.File
import keys.CacheKey

/** Files kept on disk under cache keys. */
interface DiskStore {
    /** The file stored under [key], or null when there is none. */
    fun lookup(key: CacheKey): File?

    /** Stores what [writer] writes under [key]. */
    fun store(key: CacheKey, writer: CacheWriter)

    /** Removes every entry. */
    fun clear()
}
