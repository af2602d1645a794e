package downloader

/** What a download-link request answers: the file it was asked for and its download URL ("" when none came). */
class DownloadResult(val fileId: String, val url: String)
