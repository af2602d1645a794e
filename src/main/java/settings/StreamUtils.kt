package settings

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Stream helpers of the crash-settings cache. */
object StreamUtils {
    /** Reads [stream] to its end as UTF-8 text. */
    @JvmStatic
    @Throws(IOException::class)
    fun readToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] if there is one; a failure is logged with [message] and otherwise ignored. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
