package observers

import app.rx.EventConsumer
import disposal.SubscriptionHandle

/**
 * Observer that hands each value to onValue and an error to onFailure. It is also the handle of
 * its subscription: cancel stops delivery and cancels the source's work.
 */
open class CallbackObserver(
    private val onValue: EventConsumer<in Any>,
    private val onFailure: EventConsumer<in Throwable>
) : ResultObserver, SubscriptionHandle {

    @Volatile
    private var upstream: SubscriptionHandle? = null

    @Volatile
    private var done = false

    override fun onSubscribe(handle: SubscriptionHandle) {
        upstream = handle
        // Cancelled before the source started: its work is cancelled as soon as it is known.
        if (done) handle.cancel()
    }

    override fun onSuccess(value: Any?) {
        if (done) return
        try {
            @Suppress("UNCHECKED_CAST")
            (onValue as EventConsumer<Any?>).accept(value)
        } catch (e: Throwable) {
            // A failing value callback ends the subscription and is reported like a source error.
            cancel()
            onFailure.accept(e)
        }
    }

    override fun onError(e: Throwable) {
        if (done) return
        done = true
        onFailure.accept(e)
    }

    override fun cancel() {
        done = true
        upstream?.cancel()
    }

    override fun isDone(): Boolean = done
}
