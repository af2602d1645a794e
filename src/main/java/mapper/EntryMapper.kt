package mapper

import app.deeplink.fromCachedItem
import app.deeplink.toImageItem
import cloud.model.FileInfo
import download.DownloadItem

/** Turns list entries into what the player and the image viewer open. */
object EntryMapper {
    /** A watched (history) entry as the player's video item. */
    @JvmStatic
    fun toVideoEntry(item: DownloadItem) = item.fromCachedItem()

    /** A found picture as the image viewer's item, or null when the file has no metadata. */
    @JvmStatic
    fun toImageDetail(item: FileInfo, linkId: String, uid: String, platform: String) =
        item.toImageItem(linkId, uid, platform)
}
