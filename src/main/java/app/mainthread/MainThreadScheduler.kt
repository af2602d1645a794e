package app.mainthread

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object MainThreadScheduler {
    fun get(): Executor = Schedulers.mainThread()
}
