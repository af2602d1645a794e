package app.events

/** Receives the values (or errors) of a stream, one at a time. */
interface EventConsumer<T> {
    fun accept(it: T)
}
