package schedulers

import java.util.concurrent.Executor

/** Scheduler names for background work; all run on the shared pool of [schedulers.Schedulers]. */
object WorkSchedulers {
    val io: Executor = Schedulers.executor

    val IO: Executor = Schedulers.executor
}
