package flows

/** A hot flow shared between its collectors. */
typealias SharedDataFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
