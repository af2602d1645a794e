package workrun

import dispatch.DispatchRunnable
import futures.ResultFuture
import java.util.concurrent.Executor

/** Runs one worker; [resultFuture] completes with the worker's result, or is cancelled with it. */
class WorkRunner {
    @JvmField
    val resultFuture = ResultFuture<Any?>()

    /** Cancels [future] once this worker's result is cancelled (DispatchRunnable's last branch). */
    fun cancelWith(future: ResultFuture<*>, executor: Executor) {
        resultFuture.addListener(DispatchRunnable(15, this, future), executor)
    }
}
