package app.callback

import app.adapter.CallbackDispatcher
import callback.Cb

/**
 * Tells a dispatcher that the native ad it asked AdManager for is ready: run hands the event to
 * the dispatcher's accept, whose kind shows the ad where it belongs.
 */
class CallbackWrapper(@JvmField val dispatcher: CallbackDispatcher) : Cb {
    override fun run() {
        dispatcher.accept(null)
    }
}
