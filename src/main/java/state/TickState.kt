package state

/** A ticking timer's state: when it last ticked, and what runs on each tick. */
class TickState(@JvmField var onTick: Function0<*>?) {
    @JvmField
    var lastTickAt = 0L
}
