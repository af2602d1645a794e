package app.browser

import app.jobs.DownloadManager

/** A wait of the search page: its job, what runs at its end, and whether the page is paused. */
class SearchTiming {
    var paused = false
    var job: DownloadManager.Job? = null
    var listener: (() -> Unit)? = null
}
