package executors

import schedulers.Schedulers
import java.util.concurrent.Executor

/** Scheduler names for background work; all run on the shared pool of [schedulers.Schedulers]. */
object SyncExecutor {
    val executor: Executor = Schedulers.executor

    val scheduler: Executor = Schedulers.executor

    val IO: Executor = Schedulers.executor

    val network: Executor = Schedulers.executor

    val worker: Executor = Schedulers.executor

    val background: Executor = Schedulers.executor

    val BACKGROUND: Executor = Schedulers.executor
}
