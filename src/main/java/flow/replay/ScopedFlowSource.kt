package flow.replay

/** A source that emits into a collector from coroutines it starts in the caller's scope. */
interface ScopedFlowSource {
    suspend fun collectInto(collector: FlowCollector<Any?>)
}
