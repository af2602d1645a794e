package app.channel.ui

import app.rx.EventConsumer

/**
 * Holds no state, so this single instance can serve every subscription that drops its errors.
 */
object IgnoreErrorConsumer : EventConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are deliberately ignored.
    }
}
