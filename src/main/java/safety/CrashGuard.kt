package safety

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a callback that has thrown from running again: handleThrowable marks the object, and
 * callers check isObjectCrashing (or isCrashing) before doing their work.
 */
object CrashGuard {
    private val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun isCrashing(o: Any): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        crashingObjects.add(o)
        Log.w("CrashGuard", "Disabled ${o.javaClass.name} after an error", e)
    }
}
