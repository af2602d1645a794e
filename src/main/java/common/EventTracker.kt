package common

import com.facebook.appevents.u30ac_2

/** Logs a named app event, with an optional value, to the app's event report. */
object EventTracker {
    @JvmStatic
    fun track(event: String) = u30ac_2.ᔇ(event)

    @JvmStatic
    fun track(event: String, value: String) = u30ac_2.Å(event, value)
}
