package io.bidmachine.media3.exoplayer.offline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Downloader

/** Downloads one progressive stream of the bundled media3 copy: here its progress report. */
class ProgressiveDownloader(@JvmField var progressListener: Downloader.ProgressListener?) {
    companion object {
        /**
         * The cache writer's progress: the listener hears the bytes downloaded of [contentLength]
         * and the percentage, which is unset while the length is unknown or 0.
         */
        @JvmStatic
        fun ệ(downloader: ProgressiveDownloader?, contentLength: Long, bytesDownloaded: Long, bytesCached: Long) {
            val listener = downloader!!.progressListener ?: return
            val percent = if (contentLength == C.LENGTH_UNSET.toLong() || contentLength == 0L) {
                C.PERCENTAGE_UNSET.toFloat()
            } else {
                bytesDownloaded * 100f / contentLength
            }
            listener.onProgress(contentLength, bytesDownloaded, percent)
        }
    }
}
