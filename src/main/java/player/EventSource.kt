package player

/** Where a player event came from; the event dispatcher's constructors only take it along. */
class EventSource
