package download

import app.download.AppSession
import app.download.DownloadEvent

/** Where downloads report their progress: the app's download session tells its listeners. */
object DownloadEvents {
    @JvmStatic
    fun post(event: DownloadEvent) {
        AppSession.postEvent(event)
    }
}
