package counters

/** A count with the step it moves by. */
class AdCounter(
    @JvmField var count: Int,
    @JvmField val step: Int,
)
