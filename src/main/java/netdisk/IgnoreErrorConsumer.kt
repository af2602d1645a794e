package netdisk

import functions.EventConsumer

/**
 * Casts to Throwable and drops it, so a non-Throwable event throws instead of being ignored.
 */
object IgnoreErrorConsumer : EventConsumer {
    override fun accept(value: Any) {
        value as Throwable
    }
}
