package app.dispatch2

/** The tracks a player event is about; only passed along by the event dispatcher. */
class TrackInfo
