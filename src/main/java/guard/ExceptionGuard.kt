package guard

import android.util.Log
import java.util.Collections

/**
 * Crash guard of bundled SDK steps: a step that throws is reported here, and from then on that
 * step's owner (its class, or the object it runs on) counts as disabled, so it is skipped instead
 * of failing again.
 */
object ExceptionGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = disabled.contains(owner)

    @JvmStatic
    fun report(owner: Any, error: Throwable) {
        disabled.add(owner)
        Log.w("ExceptionGuard", "disabled $owner after an error", error)
    }

    /** [report] under the name the startup steps call. */
    @JvmStatic
    fun handleThrowable(owner: Any, error: Throwable) = report(owner, error)
}
