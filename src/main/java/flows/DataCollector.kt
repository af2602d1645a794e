package flows

/** What a flow's values are emitted to. */
typealias DataCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
