package app.coroutine.timing

/**
 * Suspends the caller for a time: delay for millis milliseconds, delayWithStep for totalMillis
 * milliseconds taken in steps of stepMillis.
 */
interface DelayTimer {
    suspend fun delay(millis: Long)

    suspend fun delayWithStep(totalMillis: Long, stepMillis: Long)
}
