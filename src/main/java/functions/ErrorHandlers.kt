package functions

import app.rx.EventConsumer

object ErrorHandlers {
    /**
     * For a subscription that expects no error: one that still arrives is handed to the current
     * thread's uncaught-exception handler, like any exception nothing catches.
     */
    @JvmField
    val onErrorMissing: EventConsumer<Throwable> = EventConsumer { e ->
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(
            thread,
            IllegalStateException("The subscription has no error callback", e)
        )
    }
}
