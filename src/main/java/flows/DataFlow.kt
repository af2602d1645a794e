package flows

/** A cold flow of values of any type. */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
