package app.uithread

import schedulers.Schedulers
import java.util.concurrent.Executor

/** The main-thread scheduler of [schedulers.Schedulers], for results that touch views. */
object UiHandler {
    @JvmStatic
    fun instance(): Executor = Schedulers.mainThread()
}
