package uischeduler

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object UiSchedulers {
    fun main(): Executor = Schedulers.mainThread()

    fun mainThread(): Executor = Schedulers.mainThread()
}
