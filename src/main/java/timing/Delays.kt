package timing

object Delays {
    /** Suspends the caller for millis milliseconds (cancellable). */
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
