package com.facebook.appevents

/**
 * App events that were stored on disk and read back (the app's own bundled class in this
 * package): [events] holds each session key's events, and the session store (glide AppEventCollection) adds them
 * to the live sessions.
 */
class PersistedEvents {
    @JvmField
    val events: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>> = HashMap()
}
