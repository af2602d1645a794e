package browser

/** The downloaded tab, as the row callback (CallbackDispatcher kind 21) reaches it. */
typealias FileListPage = app.download.ui.VideoListView
