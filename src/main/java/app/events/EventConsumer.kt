package app.events

/** Receives the values (or errors) of a stream, one at a time (the streams' own consumer type). */
typealias EventConsumer<T> = app.rx.EventConsumer<T>
