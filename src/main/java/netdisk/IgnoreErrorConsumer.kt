package netdisk

import events.EventConsumer

/**
 * Casts to Throwable and drops it, so a non-Throwable event throws instead of being ignored.
 */
object IgnoreErrorConsumer : EventConsumer<Any> {
    override fun accept(value: Any) {
        value as Throwable
    }
}
