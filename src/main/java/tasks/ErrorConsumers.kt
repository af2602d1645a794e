package tasks

import app.rx.EventConsumer

/** Error sides of background lookups whose failure only leaves the screen as it was. */
object ErrorConsumers {
    /** Prints the failure. */
    @JvmField
    val DEFAULT: EventConsumer<Throwable> = EventConsumer { e -> e.printStackTrace() }
}
