package adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow built on another one, picked by kind. Kind 21 runs [action] on each value of [source]
 * before passing the value on (onEach).
 */
class CollectBlock(
    private val kind: Int,
    private val source: Flow<*>,
    private val action: suspend (Any?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            21 -> source.collect { value ->
                action(value)
                collector.emit(value)
            }
            else -> throw IllegalStateException("no flow of kind $kind")
        }
    }
}
