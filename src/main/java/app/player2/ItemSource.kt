package app.player2

/** Where a played or viewed item was opened from. */
enum class ItemSource {
    BOOKMARK,
}
