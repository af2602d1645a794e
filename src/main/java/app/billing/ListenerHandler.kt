package app.billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * The listener of a ListenerRegistry query; [args] holds the product type and the completion
 * handler. Answers as ProxyHandler does.
 */
class ListenerHandler(
    @JvmField val holder: ListenerRegistry,
    @JvmField val args: Array<Any?>,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, callArgs: Array<out Any?>?): Any? =
        ProxyHandler.respond(proxy, method, callArgs, args[0] as ProductType, args[1] as Runnable)
}
