package threading

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object MainScheduler {
    fun get(): Executor = Schedulers.mainThread()
}
