package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ComponentListener {
    /** A coroutine scope running in context. */
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
