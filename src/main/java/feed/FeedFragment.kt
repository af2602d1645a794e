package feed

/** The home page fragment, as the import-records result reaches it (TaskListEvent kind 20). */
typealias FeedFragment = app.feed.cards.HomeFragment
