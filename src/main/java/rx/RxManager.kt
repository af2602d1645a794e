package rx

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object RxManager {
    fun mainThread(): Executor = Schedulers.mainThread()
}
