package observers

import app.rx.EventConsumer

/**
 * A [CallbackObserver] given its error callback first and its value callback second.
 */
class ObserverPair(onFailure: EventConsumer<in Throwable>, onValue: EventConsumer<in Any>) :
    CallbackObserver(onValue, onFailure)
