/*
 * Describes one file to download; width and height are not constructor parameters and stay zero
 * until assigned.
 */
package app.download

class DownloadInfo(
    val name: String,
    var url: String,
    val iconUrl: String,
    val fileId: String,
    val size: Long,
    val linkId: String,
    val userId: String,
    val channelId: String,
    val referer: String,
    val origin: Int,
    val mimeType: String,
    val duration: Long,
    val platform: String
) {

    var width = 0

    var height = 0
}
