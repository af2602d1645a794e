package download

/** A plain-file download that resumes from its temp file. */
typealias DownloadTask = app.download.FileDownloadTask
