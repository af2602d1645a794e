package flow.replay

import kotlin.jvm.internal.Ref

/** Counts the values it passes on to [downstream] in [count]. */
class CountingCollector(
    private val count: Ref.IntRef,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        count.element++
        downstream.emit(value)
    }
}
