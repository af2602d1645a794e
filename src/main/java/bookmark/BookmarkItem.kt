package bookmark

/**
 * A row of table_app_bookmarks_record: a bookmarked share link, channel, image or video file.
 * bookType tells which (3 a file of a link, 4 a local path); the columns keep these names.
 */
data class BookmarkItem(
    var id: Int,
    var linkId: String?,
    var userId: String?,
    var email: String?,
    var userType: Int,
    var fileId: String?,
    var name: String?,
    var url: String?,
    var size: Long,
    var updateTime: Long,
    var duration: Long,
    var resolution: String?,
    var thumbnail: String?,
    var mimeType: String?,
    var platform: String?,
    var bookType: Int
)
