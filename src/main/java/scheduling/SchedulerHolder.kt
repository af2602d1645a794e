package scheduling

import schedulers.Schedulers
import java.util.concurrent.Executor

/** Scheduler names for background work; all run on the shared pool of [schedulers.Schedulers]. */
object SchedulerHolder {
    val io: Executor = Schedulers.executor

    val background: Executor = Schedulers.executor
}
