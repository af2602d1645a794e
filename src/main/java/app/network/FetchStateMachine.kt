package app.network

/** A suspending fetch that FetchContinuation re-enters when it resumes. */
interface FetchStateMachine {
    suspend fun fetch(): Any?
}
