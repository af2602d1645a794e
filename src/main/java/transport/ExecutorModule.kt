package transport

import di.InstanceProvider
import java.util.concurrent.Executors

/** The executor the event-transport runtime runs its work on: one background thread. */
object ExecutorModule {
    @JvmField
    val provider: InstanceProvider = InstanceProvider(Executors.newSingleThreadExecutor())
}
