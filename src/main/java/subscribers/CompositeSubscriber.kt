package subscribers

import app.rx.EventConsumer
import observers.CallbackObserver

/**
 * A [CallbackObserver] kept by its owner so the subscription can be cancelled later.
 */
class CompositeSubscriber(onValue: EventConsumer<in Any>, onFailure: EventConsumer<in Throwable>) :
    CallbackObserver(onValue, onFailure)
