package dispatch

import kotlinx.coroutines.Dispatchers
import maindispatch.MainDispatcher

/** The main-thread dispatcher. */
object MainDispatchers {
    @JvmStatic
    val main: MainDispatcher
        get() = Dispatchers.Main
}
