package app.billing

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Calls billing library methods found through reflection. */
object ReflectUtils {
    /**
     * Calls [method] of [clazz] on [receiver] (null for a static method) with [args]; null when
     * the class or method is missing or the call fails.
     */
    @JvmStatic
    fun invoke(clazz: Class<*>?, method: Method?, receiver: Any?, vararg args: Any?): Any? {
        if (clazz == null || method == null) return null
        return try {
            method.invoke(if (receiver == null) null else clazz.cast(receiver), *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }

    /** The original JSON of a purchase record (its getOriginalJson), or null. */
    @JvmStatic
    fun originalJson(record: Any?): String? {
        if (record == null) return null
        val method = try {
            record.javaClass.getMethod("getOriginalJson")
        } catch (e: NoSuchMethodException) {
            return null
        }
        return invoke(record.javaClass, method, record) as? String
    }
}
