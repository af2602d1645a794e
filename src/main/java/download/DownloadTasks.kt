package download

import app.download.DownloadTaskManager

/** The running or waiting download tasks, looked up by file id. */
object DownloadTasks {
    @JvmStatic
    fun find(fileId: String?) = if (fileId == null) null else DownloadTaskManager.findTask(fileId)
}
