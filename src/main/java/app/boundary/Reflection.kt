package app.boundary

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

/** Turns a WebView-side object (reached through its invocation handler) into a boundary interface. */
object Reflection {
    @JvmStatic
    fun <T : Any> castTo(clazz: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler)
}
