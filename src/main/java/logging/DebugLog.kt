package logging

import android.util.Log
import debug.DebugConfig

/** Formatted debug lines, written only while debug logging is on. */
object DebugLog {

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        if (DebugConfig.enabled) Log.d("DebugLog", String.format(format, *args))
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        debug(format, *args)
    }
}
