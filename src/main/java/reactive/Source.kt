package reactive

import app.rx.EventConsumer
import disposal.SubscriptionHandle
import observers.CallbackObserver
import observers.ResultObserver
import java.util.concurrent.Executor

/**
 * A source of values, run anew for each observer that subscribes. The steps chained on it return
 * new sources: subscribeOn starts the work on a scheduler, observeOn delivers the results on one
 * (schedulers are executors: a thread pool, or the main thread through its Handler).
 */
abstract class Source<out T> {

    /** Does the work for one observer: onSubscribe first, then onSuccess per value, or onError. */
    protected abstract fun subscribeActual(observer: ResultObserver)

    fun subscribe(observer: ResultObserver) {
        try {
            subscribeActual(observer)
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    fun 㨛(observer: ResultObserver) = subscribe(observer)

    /** Subscribes with two callbacks and returns the subscription's handle. */
    fun subscribe(onValue: EventConsumer<in T>, onFailure: EventConsumer<in Throwable>): CallbackObserver {
        @Suppress("UNCHECKED_CAST")
        val observer = CallbackObserver(onValue as EventConsumer<in Any>, onFailure)
        subscribe(observer)
        return observer
    }

    fun schedule(onValue: EventConsumer<in T>, onFailure: EventConsumer<in Throwable>): CallbackObserver =
        subscribe(onValue, onFailure)

    fun subscribeOn(scheduler: Executor): Source<T> = Operator(this, scheduler, 3)

    fun 㬨(scheduler: Executor): Source<T> = subscribeOn(scheduler)

    fun executeOn(scheduler: Executor): Source<T> = subscribeOn(scheduler)

    fun runOn(scheduler: Executor): Source<T> = subscribeOn(scheduler)

    fun submit(scheduler: Executor): Source<T> = subscribeOn(scheduler)

    fun observeOn(scheduler: Executor): Source<T> = Operator(this, scheduler, 0)

    fun Ώ(scheduler: Executor): Source<T> = observeOn(scheduler)

    fun deliverOn(scheduler: Executor): Source<T> = observeOn(scheduler)
}

/** Handle of a source's own work: cancel only raises the flag that the work checks. */
internal open class FlagHandle : SubscriptionHandle {
    @Volatile
    private var cancelled = false

    override fun cancel() {
        cancelled = true
    }

    override fun isDone(): Boolean = cancelled
}
