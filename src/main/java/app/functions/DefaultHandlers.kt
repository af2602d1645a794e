package app.functions

import app.rx.EventConsumer
import rxsupport.RxFunctions

/** Error callbacks for subscriptions whose failure needs no handling of their own. */
object DefaultHandlers {
    /** Prints the stack trace. */
    @JvmField
    val ERROR: EventConsumer<Throwable> = RxFunctions.defaultErrorHandler
}
