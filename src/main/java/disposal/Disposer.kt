package disposal

import task.TaskHandle

object Disposer {
    /** Cancels the handle unless its work is already over. */
    @JvmStatic
    fun cancel(handle: TaskHandle) {
        if (!handle.isDone()) {
            handle.cancel()
        }
    }
}
