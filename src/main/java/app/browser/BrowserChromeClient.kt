/*
 * Shows page-load progress in the browser's progress bar and keeps the controller's video sniffer
 * tied to the current page. When a new load begins, it discards what the sniffer gathered on the
 * previous page. When a title arrives, it stores the title and posts a task-list update through
 * the controller's main-thread runner.
 */
package app.browser

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import debug.DebugConfig
import app.detect.DetectedVideo
import app.tasks3.TaskListEvent

class BrowserChromeClient(
    val browser: BrowserController,
    val webView: WebView,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        val pb = browser.binding.loadPb
        // Progress 0 or 100 hides the bar. The first tick of the next load (say 10) finds it
        // hidden, so the bar being hidden marks the start of a new page.
        if (progress in 1..99) {
            if (pb.visibility != View.VISIBLE) {
                pb.visibility = View.VISIBLE
                // a new page started loading: drop everything sniffed on the previous one
                if (browser.loaded) {
                    // Each pending request is flagged cancelled and inactive and loses its job
                    // before the map is cleared, so work still holding a reference sees it was
                    // dropped. This happens only once the controller is marked loaded.
                    browser.sniffer.run {
                        pendingFindRequests.values.forEach { task -> val info = task as DetectedVideo
                            info.cancelled = true
                            info.active = false
                            info.job = null
                        }
                        pendingFindRequests.clear()
                        mPageFindVideos.clear()
                        listener?.let {
                            val controller = it.controller as BrowserController
                            controller.runOnMainThread(BrowserStateUpdater(controller, 0))
                        }
                    }
                    if (DebugConfig.enabled) Log.i("network_disk", "clearAllTask")
                }
            }
        } else {
            pb.visibility = View.INVISIBLE
        }
        pb.progress = progress
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title becomes the empty string before it is stored and logged.
        val t = title ?: ""
        browser.run {
            if (DebugConfig.enabled) Log.i("network_disk", "title $t")
            if (loaded) sniffer.title = t
            // The event carries the WebView's current URL, or the empty string when the URL is
            // null.
            runOnMainThread(TaskListEvent(this, view.url.orEmpty(), 4))
        }
    }
}
