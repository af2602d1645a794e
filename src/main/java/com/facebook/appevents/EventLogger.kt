package com.facebook.appevents

/** Logs an analytics event whose parameters [fill] writes into the map, as u30ac_2.ᾴ does. */
object EventLogger {
    @JvmStatic
    fun logEvent(event: String, fill: (HashMap<String, Any?>) -> Any?) {
        u30ac_2.ᾴ(event, fill)
    }
}
