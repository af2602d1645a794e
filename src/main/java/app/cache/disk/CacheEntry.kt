package app.cache.disk

import androidx.work.u38d1_2
import cacheutil.CacheUtils
import fileio.FileCacheIo
import okio.Source as FileSource
import okio.Source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class CacheEntry(
    val cache: DiskCache,
    val key: String,
) {

    // Lengths of this entry's files.
    val lengths: LongArray = LongArray(2)

    // Whether a snapshot can be read from this entry.
    var readable: Boolean = false

    // Editor currently writing this entry, if any.
    var currentEditor: u38d1_2? = null

    var zombie: Boolean = false

    var sequenceNumber: Long = 0

    // Number of sources opened on this entry's files.
    var lockingSourceCount: Int = 0

    val cleanFiles: ArrayList<File> = ArrayList()
    val dirtyFiles: ArrayList<File> = ArrayList()

    // Clean files are named "<key>.<i>", dirty files "<key>.<i>.tmp".
    init {
        val fileBuilder: StringBuilder = StringBuilder(key).append('.')
        val truncateTo = fileBuilder.length
        for (i in 0 until 2) {
            fileBuilder.append(i)
            cleanFiles.add(File(cache.directory, fileBuilder.toString()))
            fileBuilder.append(".tmp")
            dirtyFiles.add(File(cache.directory, fileBuilder.toString()))
            // Cutting back to the length just after the dot reuses the prefix; key "k" gives
            // "k.0", "k.0.tmp", "k.1", "k.1.tmp".
            fileBuilder.setLength(truncateTo)
        }
    }

    /** Snapshot for reading this entry. Null is returned if the entry is not readable,
     * if it is being edited or is a zombie while the cache is not read-only, or if one
     * of its files is missing. */
    fun snapshot(): ChannelListFragment? {
        val bytes = CacheUtils.bytes
        if (!readable) {
            return null
        }

        val canCleanup = cache.readOnly
        // In read-only mode an entry that is being edited or is a zombie is still served.
        if (!canCleanup && (currentEditor != null || zombie)) {
            return null
        }

        val views = ArrayList<Source>()
        // A copy, so later changes to lengths do not alter the lengths this snapshot reports.
        val ls = lengths.copyOf()

        try {
            for (i in 0 until 2) {
                val fileSource: FileSource = FileCacheIo.openSource(cleanFiles[i])
                views.add(
                    if (canCleanup) {
                        fileSource
                    } else {
                        // Each wrapped source is counted; a read-only cache hands out raw sources
                        // and counts nothing.
                        lockingSourceCount++
                        DeviceIds(fileSource, cache, this)
                    }
                )
            }
        } catch (e: FileNotFoundException) {
            // A file must have been deleted manually
            for (source in views) {
                // Sources opened before the missing file are closed so their handles are not left
                // open.
                CacheUtils.closeQuietly(source)
            }
            try {
                // A failed removal is ignored; the caller only sees null.
                cache.remove(this)
            } catch (ignored: IOException) {
            }
            return null
        }

        return ChannelListFragment(cache, key, sequenceNumber, views, ls)
    }
}
