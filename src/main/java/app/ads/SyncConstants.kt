package app.ads

import app.rx.EventConsumer
import rxsupport.RxFunctions

/** The two callbacks a background clean-up is scheduled with: its result needs no handling, a failure is printed. */
object SyncConstants {
    @JvmField
    val SYNC_TYPE: EventConsumer<Any?> = EventConsumer { }

    @JvmField
    val SYNC_MODE: EventConsumer<Throwable> = RxFunctions.defaultErrorHandler
}
