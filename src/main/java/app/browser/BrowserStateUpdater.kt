/*
 * A Runnable that, depending on kind, refreshes one of two parts of a BrowserController's UI. Kind
 * 0 sets which indicator is visible from the state of the page's sniffer. Found videos show the
 * lottie view. A pending valid request shows the placeholder animation. Otherwise the action icon
 * is shown. Any other kind refreshes the rows of the video dialog stored in page.dialog, which
 * BrowserActionListener sets, while that dialog is showing.
 */
package app.browser

import app.detect.DetectedVideo
import app.download3.DownloadPanel
import app.download3.ResolutionItem
import app.video.VideoItem

class BrowserStateUpdater(
    @JvmField val page: BrowserController,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = page
                val taskManager = controller.sniffer
                // Found videos take priority: when mPageFindVideos is non-empty, the else branch
                // shows only the lottie view, whatever requests are pending.
                if (taskManager.mPageFindVideos.isEmpty()) {
                    val iterator = taskManager.pendingFindRequests.values.iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next() as DetectedVideo
                        // The first request that is valid and not done switches to the loading
                        // state and returns, so later requests are not examined.
                        if (!it.isDone && it.isValid) {
                            controller.getActionIcon().setVisibility(4)
                            val today = controller.placeholder.value
                            val valueAnimator = today.animator
                            // The animation starts only when there is no animator or it is not
                            // running, so repeated runs never restart it.
                            if (valueAnimator == null || !valueAnimator.isRunning()) {
                                today.start()
                            }
                            controller.blankView.value.setVisibility(0)
                            controller.lottieView.value.setVisibility(4)
                            return
                        }
                    }
                    // This is reached when no pending request qualifies, including when the map is
                    // empty.
                    controller.placeholder.value.stop()
                    controller.getActionIcon().setVisibility(0)
                    controller.blankView.value.setVisibility(4)
                    controller.lottieView.value.setVisibility(4)
                } else {
                    controller.getActionIcon().setVisibility(4)
                    controller.placeholder.value.stop()
                    controller.blankView.value.setVisibility(4)
                    controller.lottieView.value.setVisibility(0)
                }
            }
            else -> {
                val videoDialog = this.page.dialog
                if (videoDialog != null && videoDialog.isShowing()) {
                    // The dialog's extra must be an ArrayList of DownloadPanel, or the casts
                    // throw. Panels with null currentData are skipped.
                    val list = videoDialog.extra as ArrayList<*>
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val panel = iterator.next() as DownloadPanel
                        val data = panel.currentData ?: continue
                        val video = data.videos
                        // Re-bind each resolution row to the freshly ordered video list
                        val downloadVideos = video.sortedWith(androidx.viewpager.widget.LargestVideoFirstComparator(10))
                        val items = panel.items
                        // Rows are bound up to the shorter of the two lists. For example, 3 rows
                        // and 5 videos bind 3 rows, while 4 rows and 2 videos bind the first 2 and
                        // leave the last 2 as they were.
                        val item = items.size.coerceAtMost(downloadVideos.size)
                        var index = 0
                        while (index < item) {
                            val resolutionItem = items[index] as ResolutionItem
                            resolutionItem.bindVideo(downloadVideos[index] as VideoItem)
                            index = index + 1
                        }
                    }
                }
            }
        }
    }
}
