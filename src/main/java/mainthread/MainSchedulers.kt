package mainthread

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object MainSchedulers {
    fun mainThread(): Executor = Schedulers.mainThread()

    fun main(): Executor = Schedulers.mainThread()
}
