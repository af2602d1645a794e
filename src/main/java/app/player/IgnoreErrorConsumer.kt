package app.player

import functions.EventConsumer

object IgnoreErrorConsumer : EventConsumer {
    // Errors are deliberately ignored.
    override fun accept(throwable: Any) {
    }
}
