package app.bookmarks

import app.events.EventConsumer

/**
 * Consumer for error streams where failures need no handling; every throwable is dropped.
 */
object IgnoreErrorConsumer : EventConsumer<Throwable> {
    override fun accept(it: Throwable) {
        // Errors are deliberately ignored.
    }
}
