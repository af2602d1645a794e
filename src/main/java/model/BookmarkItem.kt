package model

/**
 * One saved bookmark (a row of table_app_bookmarks_record). type tells what it points to: 1 a
 * shared landing page, 2 a channel, 3 an image or video file, 4 a web page. The constructor takes
 * the row in column order, but with the title (column `name`) and the uid (column `userId`) in
 * each other's places; a NULL text column reads as "".
 */
class BookmarkItem(
    val id: Int,
    linkId: String?,
    title: String?,
    imageUrl: String?,
    val kind: Int,
    fileId: String?,
    uid: String?,
    url: String?,
    val size: Long,
    val createdAt: Long,
    val duration: Long,
    resolution: String?,
    sourceLinkId: String?,
    mimeType: String?,
    platform: String?,
    val type: Int,
) {
    val linkId: String = linkId ?: ""
    val title: String = title ?: ""
    val imageUrl: String = imageUrl ?: ""
    val fileId: String = fileId ?: ""
    val uid: String = uid ?: ""
    val url: String = url ?: ""
    val resolution: String = resolution ?: ""
    val sourceLinkId: String = sourceLinkId ?: ""
    val mimeType: String = mimeType ?: ""
    val platform: String = platform ?: ""

    /** The channel a channel bookmark opens, and the scene a file bookmark was saved from. */
    var channelId: String = ""
    var scene: String = ""

    /** The owner shown on a row: its user id, the platform it lives on, and its kind flag. */
    val ownerId: String get() = uid
    val ownerKind: String get() = platform
    val ownerFlag: Int get() = kind
}
