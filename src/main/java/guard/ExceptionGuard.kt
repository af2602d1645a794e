package guard

import android.util.Log
import java.util.Collections

/**
 * Crash guard of bundled SDK steps: a step that throws is reported here, and from then on that
 * step's class counts as disabled, so it is skipped instead of failing again.
 */
object ExceptionGuard {
    private val disabled: MutableSet<Class<*>> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isDisabled(owner: Class<*>): Boolean = disabled.contains(owner)

    @JvmStatic
    fun report(owner: Class<*>, error: Throwable) {
        disabled.add(owner)
        Log.w("ExceptionGuard", "disabled ${owner.name} after an error", error)
    }
}
