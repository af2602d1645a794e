package app.scheduler

import schedulers.Schedulers
import java.util.concurrent.Executor

/** Scheduler names for background work; all run on the shared pool of [schedulers.Schedulers]. */
object TaskSchedulers {
    val io: Executor = Schedulers.executor

    val network: Executor = Schedulers.executor

    val background: Executor = Schedulers.executor
}
