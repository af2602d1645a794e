package retry

/** Retry delays that grow with each attempt. */
object Backoff {
    /**
     * The delay before attempt [count]: ([count] - [first]) steps of [stepMs], at most [maxMs].
     * For example attempts 1, 2, 3 with (1, 1000, 5000) wait 0, 1000 and 2000 ms.
     */
    @JvmStatic
    fun delayFor(count: Int, first: Int, stepMs: Int, maxMs: Int): Long =
        minOf((count - first).toLong() * stepMs, maxMs.toLong()).coerceAtLeast(0L)
}
