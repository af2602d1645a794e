package threading

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/** Work finished from outside: exactly one result or exception is set, once; await waits for it. */
class CompletionTask {
    private val done = CountDownLatch(1)

    @Volatile
    var result: Any? = null
        private set

    @Volatile
    var exception: Exception? = null
        private set

    val isComplete: Boolean get() = done.count == 0L

    @Synchronized
    fun setResult(value: Any?) {
        check(!isComplete) { "Task is already complete" }
        result = value
        done.countDown()
    }

    @Synchronized
    fun setException(error: Exception) {
        check(!isComplete) { "Task is already complete" }
        exception = error
        done.countDown()
    }

    /** The result once set; the exception, if that was set, comes wrapped. */
    fun await(): Any? {
        done.await()
        exception?.let { throw ExecutionException(it) }
        return result
    }
}
