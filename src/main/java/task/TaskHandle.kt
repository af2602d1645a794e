package task

/**
 * Handle on running work, such as a subscription to a source: cancel stops further results from
 * being delivered.
 */
interface TaskHandle {
    fun cancel()

    /** True once the work was cancelled or has failed, so nothing more will be delivered. */
    fun isDone(): Boolean
}
