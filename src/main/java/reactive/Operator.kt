package reactive

import disposal.SubscriptionHandle
import functions.Condition
import functions.ValueMapper
import observers.ResultObserver
import java.util.concurrent.Executor

/**
 * One step chained on an upstream source; `kind` picks the step and `arg` is what it works with:
 * 0 delivers values and errors on the scheduler `arg`, 1 passes on only the values the Condition
 * `arg` accepts, 2 passes on what the mapper `arg` (a ValueMapper or a Kotlin function) makes of
 * each value, 3 subscribes to the upstream on the scheduler `arg`.
 */
open class Operator<R>(private val upstream: Source<*>, private val arg: Any?, private val kind: Int) : Source<R>() {

    override fun subscribeActual(observer: ResultObserver) {
        val link = Link(observer)
        observer.onSubscribe(link)
        if (kind == 3) {
            (arg as Executor).execute {
                if (!link.isDone()) upstream.subscribe(link)
            }
        } else {
            upstream.subscribe(link)
        }
    }

    private fun map(value: Any?): Any? = when (val mapper = arg) {
        is ValueMapper -> mapper.apply(value)
        else -> @Suppress("UNCHECKED_CAST") (mapper as (Any?) -> Any?).invoke(value)
    }

    /** Observer of the upstream and handle for the downstream. */
    private inner class Link(private val downstream: ResultObserver) : ResultObserver, SubscriptionHandle {
        @Volatile
        private var upstreamHandle: SubscriptionHandle? = null

        @Volatile
        private var cancelled = false

        override fun onSubscribe(handle: SubscriptionHandle) {
            upstreamHandle = handle
            if (cancelled) handle.cancel()
        }

        override fun onSuccess(value: Any?) {
            if (cancelled) return
            when (kind) {
                0 -> (arg as Executor).execute {
                    if (!cancelled) downstream.onSuccess(value)
                }
                1 -> {
                    val accepted = try {
                        (arg as Condition).test(value)
                    } catch (e: Throwable) {
                        fail(e)
                        return
                    }
                    if (accepted) downstream.onSuccess(value)
                }
                2 -> {
                    val mapped = try {
                        map(value)
                    } catch (e: Throwable) {
                        fail(e)
                        return
                    }
                    downstream.onSuccess(mapped)
                }
                else -> downstream.onSuccess(value)
            }
        }

        /** A failing filter or mapper stops the upstream and is reported downstream. */
        private fun fail(e: Throwable) {
            upstreamHandle?.cancel()
            onError(e)
        }

        override fun onError(e: Throwable) {
            if (cancelled) return
            if (kind == 0) {
                (arg as Executor).execute {
                    if (!cancelled) downstream.onError(e)
                }
            } else {
                downstream.onError(e)
            }
        }

        override fun cancel() {
            cancelled = true
            upstreamHandle?.cancel()
        }

        override fun isDone(): Boolean = cancelled
    }
}
