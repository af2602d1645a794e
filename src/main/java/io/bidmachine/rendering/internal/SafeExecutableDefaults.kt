package io.bidmachine.rendering.internal

import android.util.Log

/** What a [k], the rendering copy of the safe executable, does unless it says otherwise. */
object SafeExecutableDefaults {
    /** Runs the action on [value]; a failure goes to the executable's onThrows. */
    @JvmStatic
    fun <T> execute(executable: k<T>, value: T) {
        try {
            executable.onExecute(value)
        } catch (t: Throwable) {
            executable.onThrows(t)
        }
    }

    /** Runs execute on [value]; true when it returned, false when it threw. */
    @JvmStatic
    fun <T> executeSafely(executable: k<T>, value: T): Boolean =
        try {
            executable.execute(value)
            true
        } catch (t: Throwable) {
            Log.w("SafeExecutable", t)
            false
        }

    /** Logs the failure of the action. */
    @JvmStatic
    fun onThrows(executable: k<*>, throwable: Throwable?) {
        Log.w("SafeExecutable", throwable)
    }
}
