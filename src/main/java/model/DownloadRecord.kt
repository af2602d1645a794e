package model

/**
 * One download (a row of table_download_record). The constructor takes the row in column order; a
 * NULL text column reads as "". status: 0 downloading, 1 done, 2 waiting, 3 paused, 4 failed.
 * The other names below are the ones the list rows, dialogs and the task manager read the same
 * columns under.
 */
class DownloadRecord(
    @JvmField var id: Int,
    @JvmField var createTime: Long,
    name: String?,
    fileId: String?,
    url: String?,
    @JvmField var size: Long,
    localPath: String?,
    @JvmField var width: Int,
    @JvmField var height: Int,
    iconUrl: String?,
    @JvmField var status: Int,
    linkId: String?,
    userId: String?,
    channelId: String?,
    @JvmField var privacy: Int,
    referer: String?,
    @JvmField var origin: Int,
    mimeType: String?,
    @JvmField var duration: Long,
    platform: String?,
) {
    @JvmField var name: String = name ?: ""
    @JvmField var fileId: String = fileId ?: ""
    @JvmField var url: String = url ?: ""
    @JvmField var localPath: String = localPath ?: ""
    @JvmField var iconUrl: String = iconUrl ?: ""
    @JvmField var linkId: String = linkId ?: ""
    @JvmField var userId: String = userId ?: ""
    @JvmField var channelId: String = channelId ?: ""
    @JvmField var referer: String = referer ?: ""
    @JvmField var mimeType: String = mimeType ?: ""
    @JvmField var platform: String = platform ?: ""

    var title: String
        get() = name
        set(value) { name = value }

    var coverUrl: String
        get() = iconUrl
        set(value) { iconUrl = value }
    val cover: String get() = iconUrl
    val thumbUrl: String get() = iconUrl

    val fileSize: Long get() = size
    val realSize: Long get() = size

    var state: Int
        get() = status
        set(value) { status = value }
    var downloadState: Int
        get() = status
        set(value) { status = value }

    val path: String get() = localPath
    var filePath: String
        get() = localPath
        set(value) { localPath = value }

    val videoWidth: Int get() = width
    val videoHeight: Int get() = height

    /** The row's key in the list's callback map: its download URL. */
    val key: String get() = url
    val sourceUrl: String get() = url

    var lastUpdateTime: Long
        get() = createTime
        set(value) { createTime = value }
    val dateModified: Long get() = createTime

    // The downloaded list's row callback reads these.
    val fileName: String get() = name
    val modifiedTime: Long get() = createTime
    val createdAt: Long get() = createTime
    val sourceId: String get() = linkId
    val thumbnail: String get() = iconUrl

    /** "WxH", or "" while a dimension is unknown. */
    val resolution: String get() = if (width > 0 && height > 0) "${width}x$height" else ""

    val tag: String get() = platform
    val analyticsPlatform: String get() = platform
}
