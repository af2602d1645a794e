package throttle

/** The shortest time (ms) an input throttle leaves between two handled actions. */
class Debouncer(@JvmField val intervalMs: Long)
