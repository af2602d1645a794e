package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context ad-rendering work runs in: the main thread, where the web views live. */
object DispatcherProvider {
    @JvmStatic
    val instance: CoroutineContext
        get() = Dispatchers.Main
}
