package reactive

import observers.ResultObserver
import java.util.concurrent.Callable

/**
 * Source of one value: calls the callable when subscribed and delivers its result, or what it
 * throws as the error.
 */
open class CallableSingle<T>(private val callable: Callable<out T>) : Source<T>() {

    constructor(block: () -> T) : this(Callable(block))

    override fun subscribeActual(observer: ResultObserver) {
        val handle = FlagHandle()
        observer.onSubscribe(handle)
        if (handle.isDone()) return
        val value = try {
            callable.call()
        } catch (e: Throwable) {
            if (!handle.isDone()) observer.onError(e)
            return
        }
        if (!handle.isDone()) observer.onSuccess(value)
    }
}
