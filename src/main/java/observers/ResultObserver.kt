package observers

import disposal.SubscriptionHandle

/**
 * Receives what a source produces: first the handle of the subscription, then each value through
 * onSuccess (once for a single result, once per tick for a timer), or one error.
 */
interface ResultObserver {
    fun onSubscribe(handle: SubscriptionHandle)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
