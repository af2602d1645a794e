package util

import android.util.Log

/** Log lines and state checks of the player internals. */
object Logger {
    @JvmStatic
    fun checkCondition(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
