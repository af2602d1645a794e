package download

import app.download.DownloadEvent

/**
 * Hears that the downloads changed (a task started, progressed, finished or failed); as a listener
 * of the download session's events it hears each of them that way.
 */
fun interface DownloadListener : (DownloadEvent) -> Unit {
    fun onDownloadChanged()

    override fun invoke(event: DownloadEvent) = onDownloadChanged()
}
