package errors

import android.util.Log

object ErrorReporter {

    /** Reports a handled error with its kind to the log. */
    @JvmStatic
    fun report(type: ErrorType, error: Throwable) {
        Log.e("ErrorReporter", type.name, error)
    }
}
