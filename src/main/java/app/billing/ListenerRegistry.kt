package app.billing

import java.lang.reflect.Method

/**
 * A purchase-history query of a newer billing client (library 5 to 7), reached through
 * reflection: [method] of [clazz] takes query params and a listener of interface [iface]; [target]
 * is the client. The params come from [factoryMethod] of [factoryClass] (a builder of
 * [resultClass]), [callMethod] (its product type setter) and [resultMethod] (build).
 */
class ListenerRegistry(
    @JvmField val iface: Class<*>,
    @JvmField val clazz: Class<*>,
    @JvmField val method: Method,
    @JvmField val target: Any?,
    @JvmField val resultClass: Class<*>,
    @JvmField val factoryClass: Class<*>,
    @JvmField val factoryMethod: Method,
    @JvmField val callMethod: Method,
    @JvmField val resultMethod: Method,
)
