package maindispatch

/** The dispatcher of the main (UI) thread. */
typealias MainDispatcher = kotlinx.coroutines.MainCoroutineDispatcher
