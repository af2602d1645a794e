package com.facebook.appevents

/** Logs the app's analytics events by name (its own helper in this package, on u30ac_2). */
object FacebookLogger {
    @JvmStatic
    fun logEvent(event: String) = u30ac_2.ᔇ(event)
}
