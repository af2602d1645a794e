package crashshield

import android.util.Log

/**
 * Keeps the bundled Facebook SDK's crashes from reaching the app: while [enabled], a class whose
 * work threw is marked and skipped from then on.
 */
object CrashShieldHandler {
    @JvmField
    @Volatile
    var enabled = false

    private val crashing = java.util.Collections.synchronizedSet(HashSet<Class<*>>())

    @JvmStatic
    fun isDisabled(c: Class<*>): Boolean = c in crashing

    @JvmStatic
    fun handleThrowable(c: Class<*>, e: Throwable) {
        if (!enabled) return
        crashing.add(c)
        Log.w("CrashShieldHandler", "disabled ${c.name} after a crash", e)
    }
}
