package analytics

import android.os.Bundle

/** Logs an analytics event whose parameters come in a bundle. */
interface EventLogger {
    fun logEvent(bundle: Bundle)
}
