package executors

import dispatch.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks on [delegate] one after another, in the order given. */
class SerialTaskExecutor(private val delegate: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        // Each task schedules the next when it ends, even when it throws (DispatchRunnable 2).
        tasks.add(DispatchRunnable(2, this, command))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { delegate.execute(it) }
    }
}
