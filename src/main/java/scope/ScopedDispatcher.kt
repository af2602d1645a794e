package scope

/** A coroutine scope: work launched in it runs on its dispatcher and ends when it is cancelled. */
typealias ScopedDispatcher = kotlinx.coroutines.CoroutineScope
