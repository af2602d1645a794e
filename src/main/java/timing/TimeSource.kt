package timing

/** A clock: milliseconds since boot. */
interface TimeSource {
    fun getTime(): Long
}
