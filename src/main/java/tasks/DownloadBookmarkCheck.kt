package tasks

import app.util.DatabaseHolder

/** Background lookup; kind 0: whether the file [fileId] of [platform] is bookmarked (false without a database). */
class DownloadBookmarkCheck(val fileId: String, val platform: String, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> DatabaseHolder.getDatabase()?.getUserChannelDao()
            ?.queryByFileAndPlatform(fileId, platform)?.isNotEmpty() ?: false
        else -> throw IllegalArgumentException("no lookup of kind $kind")
    }
}
