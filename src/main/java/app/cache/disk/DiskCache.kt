package app.cache.disk

import androidx.work.u38d1_2
import java.io.File
import java.io.IOException

/**
 * The disk cache an entry lives in: each [CacheEntry] keeps two files under [directory]. In a
 * [readOnly] cache entries are served while edited and are never made zombies.
 */
class DiskCache(
    val directory: File,
    val readOnly: Boolean,
) {
    /** The entries of this cache by key. */
    @JvmField
    val entries: LinkedHashMap<String, CacheEntry> = LinkedHashMap()

    /** A snapshot of the entry stored under [key]; null when there is none or it cannot be read. */
    @Synchronized
    fun lookup(key: String): ChannelListFragment? = entries[key]?.snapshot()

    /**
     * Removes [entry]'s files. While sources are still open on it (and the cache is writable)
     * the entry only becomes a zombie and its files go once the last source closes.
     */
    @Synchronized
    @Throws(IOException::class)
    fun remove(entry: CacheEntry): Boolean {
        if (!readOnly && (entry.lockingSourceCount > 0 || entry.currentEditor != null)) {
            entry.zombie = true
            return true
        }
        for (i in 0 until 2) {
            val file = entry.cleanFiles[i]
            if (file.exists() && !file.delete()) {
                throw IOException("failed to delete $file")
            }
            entry.lengths[i] = 0L
        }
        entry.readable = false
        entries.remove(entry.key)
        return true
    }

    /**
     * Ends [editor]'s edit of its entry: on success the written (dirty) files become the entry's
     * clean files, otherwise they are deleted. A zombie entry is removed afterwards.
     */
    @Synchronized
    @Throws(IOException::class)
    fun completeEdit(editor: u38d1_2, success: Boolean) {
        val entry = editor.㰄 as CacheEntry
        check(entry.currentEditor === editor) { "edit of ${entry.key} is not the current one" }
        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i]
            if (success && !entry.zombie && dirty.exists()) {
                val clean = entry.cleanFiles[i]
                if (clean.exists() && !clean.delete()) throw IOException("failed to delete $clean")
                if (!dirty.renameTo(clean)) throw IOException("failed to rename $dirty to $clean")
                entry.lengths[i] = clean.length()
            } else if (dirty.exists() && !dirty.delete()) {
                throw IOException("failed to delete $dirty")
            }
        }
        entry.currentEditor = null
        if (entry.zombie) {
            remove(entry)
            return
        }
        if (success) {
            entry.readable = true
            entry.sequenceNumber++
        }
    }

    /** A source opened by a snapshot of [entry] was closed. */
    @Synchronized
    @Throws(IOException::class)
    fun sourceClosed(entry: CacheEntry) {
        entry.lockingSourceCount--
        if (entry.lockingSourceCount == 0 && entry.zombie) {
            remove(entry)
        }
    }
}
