package app.download

/**
 * One play-history row: the video's title, size in bytes, the time it was played, how far it was
 * played and its length (both in ms), its cover, and the user id and platform of its owner.
 */
class DownloadItem(
    val title: String,
    val size: Long,
    val date: Long,
    val downloaded: Long,
    val total: Long,
    val coverUrl: String,
    val ownerId: String,
    val ownerSource: String,
)
