package app.core2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Runs the net-disk's background work, one task at a time in submission order, on [taskQueue]. */
class NetDiskView(executor: Executor) {
    @JvmField
    val taskQueue = TaskQueue(executor)

    class TaskQueue(private val executor: Executor) {
        private val lock = Any()
        private var last: Task<*> = Tasks.forResult(null)

        /** Runs the work after everything submitted before it; the task completes with its result. */
        fun <T> submit(callable: Callable<T>): Task<T> = synchronized(lock) {
            val next = last.continueWithTask(executor) { Tasks.call(executor, callable) }
            last = next
            next
        }
    }
}
