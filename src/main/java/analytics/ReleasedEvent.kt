package analytics

/** The event a player's analytics send when the player is released, at [eventTime]. */
class ReleasedEvent(val eventTime: Long)
