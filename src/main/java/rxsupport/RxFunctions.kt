package rxsupport

import app.rx.EventConsumer

object RxFunctions {
    /** Error callback for work whose failure needs no handling: the stack trace is printed. */
    @JvmField
    val defaultErrorHandler: EventConsumer<Throwable> = EventConsumer { e -> e.printStackTrace() }
}
