package mainthread

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object MainThreadSchedulers {
    fun main(): Executor = Schedulers.mainThread()
}
