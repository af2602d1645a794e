package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/** Flow helpers: a mutable state holding a value, and collecting a flow in a scope. */
object FlowUtils {
    @JvmStatic
    fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** Collects [flow] in a new coroutine of [scope]; the collection lives as long as the scope. */
    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
