package events

/** Receives one value: a result, an event or an error. */
fun interface EventConsumer<T> {
    fun accept(value: T)
}
