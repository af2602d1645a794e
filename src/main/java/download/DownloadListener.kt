package download

/** Hears that the downloads changed (a task started, progressed, finished or failed). */
fun interface DownloadListener {
    fun onDownloadChanged()
}
