package analytics

/** The time an analytics event is stamped with: milliseconds since boot ([PlaybackAnalytics.currentEventTime]). */
typealias EventTime = Long
