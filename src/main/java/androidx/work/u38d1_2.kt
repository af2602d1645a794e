package androidx.work

import app.cache.disk.CacheEntry
import app.cache.disk.DiskCache

/**
 * An edit of one disk-cache entry: [㰄] is the [CacheEntry], [㟐] its [DiskCache]. It ends once,
 * by [ガ] (commit) or [ᣐ].
 */
class u38d1_2(
    @JvmField val 㰄: Any?,
    @JvmField val 㟐: Any?,
) {
    private var done = false

    /** Commits the written files to the entry. */
    fun ガ() = ᣐ(true)

    /** Ends the edit, keeping what was written when [success], dropping it otherwise. */
    fun ᣐ(success: Boolean) {
        val cache = 㟐 as DiskCache
        synchronized(cache) {
            check(!done) { "edit already ended" }
            if ((㰄 as CacheEntry).currentEditor === this) {
                cache.completeEdit(this, success)
            }
            done = true
        }
    }
}
