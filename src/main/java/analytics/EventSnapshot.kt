package analytics

/** A player event as recorded for analytics: when it happened (elapsed realtime, ms). */
class EventSnapshot(@JvmField val realtimeMs: Long)
