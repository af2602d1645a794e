package util

import okhttp3.internal.closeQuietly
import java.io.Closeable

object CloseUtils {
    /** Closes [closeable], ignoring any exception but a RuntimeException. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
