/*
 * Has two roles. An instance built from a LabelRequest forwards that request's parsed id list
 * (kind 0) or an empty list on error (any other kind) to the request's callback. The no-argument
 * instance (kind 2, empty HashMap) resolves user ids through its per-instance map cache.
 * getCachedUserId casts source to a map, so it needs that instance.
 */
package app.account

import app.bookmarks2.LabelRequest
import app.deeplink.getDecryptedUserId
import functions.EventConsumer

class UserIdProvider private constructor(private val kind: Int, private val source: Any) : EventConsumer {

    constructor(request: LabelRequest, kind: Int) : this(kind, request)

    constructor() : this(2, HashMap<String, String>())

    override fun accept(data: Any) {
        when (kind) {
            0 -> {
                val labels = data as ArrayList<String>
                val req = source as LabelRequest
                req.callback?.invoke(labels)
            }
            else -> {
                data as Throwable
                val req = source as LabelRequest
                req.callback?.invoke(ArrayList<String>())
            }
        }
    }

    fun getCachedUserId(uid: String, platform: String, allow: Boolean): String {
        val key = "${uid}_${platform}"
        val cache = source as HashMap<String, String>
        var value = cache[key]
        // A missing or empty cached value counts as a miss; a non-empty one skips the database
        // entirely.
        if (value == null || value.isNullOrEmpty()) {
            val fallbackSource = fallbackSource
            // allow is true when uid appears in PushPoolUploader.labelList: then the stored id for
            // uid is used first, and only if none exists is the shared uid a123 resolved.
            // Otherwise uid itself goes to fetchUserId.
            value = if (allow) {
                val stored = UserIdSource.readUserIdFromDb(uid, platform)
                if (stored.isNotEmpty()) stored else {
                    // fall back to the shared default uid
                    val resolved = fallbackSource.fetchUserId("a123", platform)
                    cache[key] = resolved
                    resolved
                }
            } else {
                val resolved = fallbackSource.fetchUserId(uid, platform)
                cache[key] = resolved
                resolved
            }
            // Caches whatever was resolved, even an empty string, which is retried on the next
            // call because empties count as misses.
            cache[key] = value
        }
        return getDecryptedUserId(value)
    }

    fun getUserId(uid: String, platform: String): String {
        val allow = PushPoolUploader.labelList.any { uid == it.id }
        return getCachedUserId(uid, platform, allow)
    }

    companion object {
        val fallbackSource = UserIdSource(7)
    }
}
