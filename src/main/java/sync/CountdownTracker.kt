package sync

/**
 * Counts outstanding pieces of work; whoever takes the count to zero completes it, and a count
 * below zero fails it. Changes happen under [lock]; once [finished], the outcome is fixed.
 */
class CountdownTracker(
    @JvmField var pending: Long,
    private val onComplete: () -> Unit,
    private val onFailure: (Throwable) -> Unit,
) {
    @JvmField
    val lock = Any()

    @JvmField
    var finished = false

    fun complete() {
        finished = true
        onComplete()
    }

    fun fail(error: Throwable) {
        finished = true
        onFailure(error)
    }
}
