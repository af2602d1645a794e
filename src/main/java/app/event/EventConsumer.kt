package app.event

/** Receives one value of a background step: its result or its error. */
fun interface EventConsumer {
    fun accept(data: Any)
}
