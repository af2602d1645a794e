package observer

import app.browser.BrowserController
import app.browser.BrowserStateUpdater
import app.download.DownloadEvent
import app.download.ui.DownloadFragment

/**
 * Download-event listener created with a target and a kind. Kind 3 (the downloads page): each
 * event goes to the downloading row of its URL, which shows progress and state; every event but
 * progress (type 2) can also move a download between the downloading and downloaded lists, so the
 * page then reloads both.
 */
class TaskObserver(val target: Any?, val kind: Int) : (DownloadEvent) -> Unit {
    override fun invoke(event: DownloadEvent) {
        when (kind) {
            // Kind 0 (the search tab's browser): a download changed, so the rows of an open video
            // dialog are bound again to show it.
            0 -> {
                val controller = target as BrowserController
                controller.runOnMainThread(BrowserStateUpdater(controller, 1))
            }
            else -> {
                val page = target as DownloadFragment
                page.ingTab.adapter.dispatch(event)
                if (event.type != 2) page.loadDownloads()
            }
        }
    }
}
