package flow.replay

/** A cold or hot stream of values (kotlinx.coroutines). */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

/** Where a flow's values are emitted. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** A flow collected through a forwarding collector. */
typealias CollectableFlow<T> = kotlinx.coroutines.flow.Flow<T>

/** A flow collected through a forwarding collector. */
typealias SourceFlow<T> = kotlinx.coroutines.flow.Flow<T>
