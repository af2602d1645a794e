package viewtag

import app.download.DownloadEvent

/**
 * Kept as a tag of a download row: the callback (a function of the row's download events) that
 * shows that row's events. A recycled row's callback is cleared, so a row only ever shows its
 * current record.
 */
class CallbackTag {
    var callback: Function<*>? = null

    /** Hands [event] to the callback, if the row still has one. */
    fun deliver(event: DownloadEvent) {
        @Suppress("UNCHECKED_CAST")
        (callback as ((DownloadEvent) -> Any?)?)?.invoke(event)
    }
}
