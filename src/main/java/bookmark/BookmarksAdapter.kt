package bookmark

/** The bookmarks list's adapter: the bookmark rows adapter. */
typealias BookmarksAdapter = app.bookmarks.MediaAdapter
