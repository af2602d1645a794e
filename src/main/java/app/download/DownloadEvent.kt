/*
 * Immutable snapshot of one download's state or progress, keyed by fileId and url.
 */
package app.download

class DownloadEvent(
    val type: Int,
    val fileId: String,
    val url: String,
    val progress: Float,
    val speed: Long
)
