package app.coroutine.timing

/**
 * The coroutine-based DelayTimer: waits with kotlinx.coroutines.delay, so a cancelled caller stops
 * waiting at once.
 */
class DelayLambda : DelayTimer {
    override suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    /**
     * Waits totalMillis in slices of stepMillis (the last slice may be shorter); a step of 0 or less
     * waits the whole time at once.
     */
    override suspend fun delayWithStep(totalMillis: Long, stepMillis: Long) {
        if (stepMillis <= 0L) {
            kotlinx.coroutines.delay(totalMillis)
            return
        }
        var elapsedMillis = 0L
        while (elapsedMillis < totalMillis) {
            val step = minOf(stepMillis, totalMillis - elapsedMillis)
            kotlinx.coroutines.delay(step)
            elapsedMillis += step
        }
    }
}
