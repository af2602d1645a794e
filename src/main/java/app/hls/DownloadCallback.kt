package app.hls

/**
 * What a segment worker reports to its downloader, and the downloader to its task. code: 0
 * cancelled, 2 every segment done, 3 failed. onProgress gets the bytes of the last read and the
 * length of the segment being read.
 */
interface DownloadCallback {
    fun onComplete(code: Int, errorMsg: String)

    fun onProgress(bytesRead: Int, segmentLength: Long) {}
}
