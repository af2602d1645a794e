package checks

import android.util.Log

/** Argument, state and null checks that throw on failure, and warning/error logging. */
object Checks {

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) throw NullPointerException()
        return reference
    }

    /** For a value a provider must hand out: null is an error of that provider. */
    @JvmStatic
    fun <T> checkProvided(reference: T?): T {
        if (reference == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return reference
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
