package app.download.ui

import app.download.DownloadRestorer
import app.download.DownloadTaskManager

/**
 * Reloads the download records from the database into the session's lists, on a worker thread and
 * without starting tasks, after the page changed their statuses.
 */
fun DownloadTaskManager.refresh() {
    Thread(DownloadRestorer(false, 0)).start()
}
