package com.quadevik.player.app.act.book

import app.bookmarks.BookmarkClickListener

/** Opens a tapped bookmark by its type: landing page, channel, image, video or web page. */
object BookmarkNavigator {
    fun open(activity: BookmarksListActivity, bookmark: Any?) {
        // The click listener opens by the item alone; the row position plays no part.
        BookmarkClickListener(activity).onItemClick(-1, bookmark)
    }
}
