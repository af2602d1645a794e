package com.facebook.appevents

import observers.ResultObserver
import reactive.CallableSingle
import reactive.FlagHandle
import reactive.Source
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object u1ca0_2 {
    private val timer = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "interval").apply { isDaemon = true }
    }

    /**
     * Ticks 0, 1, 2... on a timer thread: the first after initialDelay, then one every period,
     * until the subscription is cancelled.
     */
    @JvmStatic
    fun ᩌ(unit: TimeUnit, initialDelay: Long, period: Long): Source<Long> = object : Source<Long>() {
        override fun subscribeActual(observer: ResultObserver) {
            val handle = TimerHandle()
            observer.onSubscribe(handle)
            val ticks = AtomicLong()
            handle.future = timer.scheduleAtFixedRate({
                if (!handle.isDone()) observer.onSuccess(ticks.getAndIncrement())
            }, initialDelay, period, unit)
            // Cancelled while the timer was being set up.
            if (handle.isDone()) handle.future?.cancel(false)
        }
    }

    /** A source of the one given value. */
    @JvmStatic
    fun <T> 㖺(value: T): Source<T> = CallableSingle { value }

    /**
     * The [length] bytes of [buffer] from [offset] as a buffer of their own (same content, position
     * 0), so that a put into it writes exactly that range of [buffer].
     */
    @JvmStatic
    fun ゼ(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val window = buffer.duplicate()
        window.limit(offset + length)
        window.position(offset)
        return window.slice()
    }

    private class TimerHandle : FlagHandle() {
        @Volatile
        var future: ScheduledFuture<*>? = null

        override fun cancel() {
            super.cancel()
            future?.cancel(false)
        }
    }
}
