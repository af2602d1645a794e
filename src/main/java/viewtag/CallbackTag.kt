package viewtag

import app.download.DownloadEvent

/**
 * Kept as a tag of a download row: the callback that shows that row's download events. A recycled
 * row's callback is cleared, so a row only ever shows its current record.
 */
class CallbackTag {
    var callback: ((DownloadEvent) -> Unit)? = null
}
