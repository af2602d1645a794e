package app.billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * The listener of a ProxyHolder query: when the client answers (result, records), the records'
 * JSON is kept for [productType] and [completionHandler] runs.
 */
class ProxyHandler(
    @JvmField val holder: ProxyHolder,
    @JvmField val productType: ProductType,
    @JvmField val completionHandler: Runnable,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
        respond(proxy, method, args, productType, completionHandler)

    companion object {
        /** Answers Object's methods itself; any listener method stores the records and completes. */
        @JvmStatic
        fun respond(proxy: Any, method: Method, args: Array<out Any?>?, type: ProductType, completion: Runnable): Any? {
            when (method.name) {
                "equals" -> return proxy === args?.getOrNull(0)
                "hashCode" -> return System.identityHashCode(proxy)
                "toString" -> return "PurchaseHistoryListener($type)"
            }
            val records = args?.getOrNull(1) as? List<*>
            if (records != null) BillingClient.store(type, records.mapNotNull { ReflectUtils.originalJson(it) })
            completion.run()
            return null
        }
    }
}
