package netdisk

import functions.EventConsumer

/**
 * Casts to Throwable and drops it, so a non-Throwable event throws instead of being ignored.
 */
object IgnoreErrorConsumer : EventConsumer {
    /** The consumer itself, under the name its callers use (Java's INSTANCE). */
    val instance: IgnoreErrorConsumer get() = this

    override fun accept(value: Any) {
        value as Throwable
    }
}
