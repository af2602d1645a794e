package app.browser

import android.util.Log
import app.detect.DetectedVideo
import debug.DebugConfig

/**
 * Confirm action of a browser dialog; kind 1 (clear): every sniffing task of the page is cancelled
 * and the videos found so far are dropped, then the toolbar shows the plain download icon again.
 */
class BrowserDialogCallback(@JvmField val page: BrowserController, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val sniffer = page.sniffer
                synchronized(sniffer.pendingFindRequests) {
                    sniffer.pendingFindRequests.values.forEach { task ->
                        val detected = task as DetectedVideo
                        detected.cancelled = true
                        detected.active = false
                        detected.job?.cancel(true)
                        detected.job = null
                    }
                }
                sniffer.pendingFindRequests.clear()
                sniffer.mPageFindVideos.clear()
                page.runOnMainThread(BrowserStateUpdater(page, 0))
                if (DebugConfig.enabled) Log.i("network_disk", "clearAllTask")
            }
        }
    }
}
