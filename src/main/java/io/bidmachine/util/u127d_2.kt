package io.bidmachine.util

import android.util.Log

/** What a [SafeExecutable] does unless it says otherwise. */
object u127d_2 {
    /** Runs the action on [value]; a failure goes to the executable's onThrows. */
    @JvmStatic
    fun <T> ệ(executable: SafeExecutable<T>, value: T) {
        try {
            executable.onExecute(value)
        } catch (t: Throwable) {
            executable.onThrows(t)
        }
    }

    /** Runs execute on [value]; true when it returned, false when it threw. */
    @JvmStatic
    fun <T> ች(executable: SafeExecutable<T>, value: T): Boolean =
        try {
            executable.execute(value)
            true
        } catch (t: Throwable) {
            Log.w("SafeExecutable", t)
            false
        }

    /** Logs the failure of the action. */
    @JvmStatic
    fun ਧ(executable: SafeExecutable<*>, throwable: Throwable?) {
        Log.w("SafeExecutable", throwable)
    }
}
