package app.billing

import java.lang.reflect.Method

/**
 * A purchase-history query of an older billing client (library 2 to 4), reached through
 * reflection: [method] of [clazz] takes a product type and a listener of interface [iface];
 * [target] is the client it runs on.
 */
class ProxyHolder(
    @JvmField val iface: Class<*>,
    @JvmField val clazz: Class<*>,
    @JvmField val method: Method,
    @JvmField val target: Any?,
)
