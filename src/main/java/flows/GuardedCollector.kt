package flows

import kotlin.jvm.internal.Ref

/**
 * The collector of a flow that drops its first values while [predicate] holds for them: the first
 * value it fails for sets [passed], and that value and every later one go to [downstream] unchecked.
 */
class GuardedCollector(
    private val passed: Ref.BooleanRef,
    private val downstream: DataCollector,
    private val predicate: Function2<*, *, *>,
) : DataCollector {
    override suspend fun emit(value: Any?) {
        if (passed.element) {
            downstream.emit(value)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val drop = (predicate as suspend (Any?) -> Boolean)(value)
        if (!drop) {
            passed.element = true
            downstream.emit(value)
        }
    }
}
