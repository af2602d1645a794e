package throttle

/** Lets an action through at most once per [intervalMs]; calls in between are dropped. */
class Debouncer(@JvmField val intervalMs: Long)
