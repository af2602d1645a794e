package pointer

/** What is remembered of a pointer that is down: when and where (packed screen offset) it was last seen. */
class TrackedPointer(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
