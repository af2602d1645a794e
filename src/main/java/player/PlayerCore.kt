package player

import analytics.PlaybackAnalytics

/** A player as its renderers' event relays see it: the analytics its events are sent to. */
class PlayerCore(@JvmField val eventCollector: PlaybackAnalytics)
