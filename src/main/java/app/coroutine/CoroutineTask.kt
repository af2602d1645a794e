package app.coroutine

/**
 * A piece of work that runs as a suspend function; SuspendContinuation is the state object of
 * its execute call.
 */
interface CoroutineTask {
    suspend fun execute(): Any?
}
