package app.billing

import app.dispatch2.DispatchTask

/**
 * The app's billing client as the purchase logging reaches it through reflection: a newer client
 * (library 5 to 7) through [registry], an older one through [proxyHolder].
 */
class BillingClientWrapper(
    @JvmField val proxyHolder: ProxyHolder?,
    @JvmField val registry: ListenerRegistry?,
) {
    /** Queries the purchase history of [type]; [callback] runs once the records are kept. */
    fun query(type: ProductType, callback: Runnable) {
        when {
            registry != null -> DispatchTask(registry, type, callback, 4).run()
            proxyHolder != null -> DispatchTask(proxyHolder, type, callback, 3).run()
        }
    }
}
