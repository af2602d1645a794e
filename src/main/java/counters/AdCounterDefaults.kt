package counters

object AdCounterDefaults {
    /** The count a new counter starts from when none is given. */
    const val DEFAULT_VALUE = 0
}
