package app.rx.android

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers]. */
object RxSchedulers {
    fun mainThread(): Executor = Schedulers.mainThread()
}
