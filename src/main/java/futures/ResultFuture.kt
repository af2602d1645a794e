package futures

import androidx.concurrent.futures.AbstractResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * A future completed from outside: with a value, an error, another future's outcome
 * (completeWith), or by cancelling it. [value] is its state: null while pending, CancelledMarker
 * once cancelled, else the value or the error it completed with.
 */
class ResultFuture<V> : AbstractResolvableFuture<V>() {
    val value: Any?
        get() = when {
            !isDone -> null
            isCancelled -> CancelledMarker
            else -> try {
                get()
            } catch (e: ExecutionException) {
                e.cause
            }
        }

    /** [value] under the name the foreground step reads. */
    val state: Any? get() = value

    public override fun set(value: V?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    /** Completes with [future]'s outcome once it has one. */
    fun completeWith(future: ListenableFuture<out V>): Boolean = setFuture(future)
}
