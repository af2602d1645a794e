package tasks

import app.util.DatabaseHolder

/**
 * Background lookup; kind 0: whether the local video at [path] is bookmarked (a file bookmark,
 * book type 3, whose url is the path; false without a database).
 */
class FileBookmarkCheck(val path: String, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> DatabaseHolder.getDatabase()?.getUserChannelDao()
            ?.queryByUrlAndType(3, path)?.isNotEmpty() ?: false
        else -> throw IllegalArgumentException("no lookup of kind $kind")
    }
}
