package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts coroutines in the compiled call form: the mask's bit 1 and 2 mean "default context" and "default start". */
object CoroutineLauncher {

    @JvmStatic
    fun scopeOf(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        val ctx = if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext
        val how = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        return scope.launch(ctx, how, block)
    }
}
