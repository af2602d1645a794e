package app.ui

/** The scope a suspended pointer-input block runs in (kept by its continuation as owner). */
interface FeedItem
