package schedulers

import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object AndroidSchedulers {
    fun mainThread(): Executor = Schedulers.mainThread()
}
