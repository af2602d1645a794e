package util

/** The set of event flags raised together in one round of player events. */
class FlagSet(private val flags: Set<Int>) {
    fun contains(flag: Int): Boolean = flag in flags
}
