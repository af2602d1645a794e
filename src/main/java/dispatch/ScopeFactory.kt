package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import scope.ScopedDispatcher

/** Makes a coroutine scope on a context (with its own Job, so that it can be cancelled). */
object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): ScopedDispatcher = CoroutineScope(context)
}
