package download

/**
 * One played video (a row of table_play_history). The constructor takes the row in column order;
 * a NULL text column reads as "". The other names below are the ones the history rows, the home
 * page's history cards and the player hand-over read the same columns under.
 */
class DownloadItem(
    @JvmField var id: Int,
    fileId: String?,
    name: String?,
    path: String?,
    coverUrl: String?,
    @JvmField var size: Long,
    @JvmField var duration: Long,
    @JvmField var position: Long,
    resolution: String?,
    userId: String?,
    platform: String?,
    @JvmField var time: Long,
) {
    @JvmField var fileId: String = fileId ?: ""
    @JvmField var name: String = name ?: ""
    @JvmField var path: String = path ?: ""
    @JvmField var coverUrl: String = coverUrl ?: ""
    @JvmField var resolution: String = resolution ?: ""
    @JvmField var userId: String = userId ?: ""
    @JvmField var platform: String = platform ?: ""

    /**
     * What the player is handed with it beyond the row (no columns): the link and channel it came
     * from, its type and the kind of its source (MediaFile.selectedIndex); empty and 0 for a row
     * read back.
     */
    @JvmField var linkId: String = ""
    @JvmField var channelId: String = ""
    @JvmField var mimeType: String = ""
    @JvmField var selectedIndex: Int = 0

    val title: String get() = name

    /** When it was last played. */
    val date: Long get() = time
    val dateModified: Long get() = time

    /** The position reached, in ms. */
    val downloaded: Long get() = position
    val completed: Long get() = position
    val lastPlayed: Long get() = position

    /** The length of the video, in ms. */
    val total: Long get() = duration

    val videoResolution: String get() = resolution

    /** The owner of a network file and its platform; empty for a local file. */
    val ownerId: String get() = userId
    val source: String get() = userId
    val ownerSource: String get() = platform
    val analyticsPlatform: String get() = platform
}
