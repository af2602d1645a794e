package mainthread

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object MainThread {
    fun scheduler(): Executor = Schedulers.mainThread()
}
