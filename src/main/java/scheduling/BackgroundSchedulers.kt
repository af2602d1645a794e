package scheduling

import schedulers.Schedulers
import java.util.concurrent.Executor

/** Scheduler names for background work; all run on the shared pool of [schedulers.Schedulers]. */
object BackgroundSchedulers {
    val io: Executor = Schedulers.executor

    val IO: Executor = Schedulers.executor

    val WORKER: Executor = Schedulers.executor
}
