package com.facebook.appevents

import com.facebook.internal.ua27_2

/**
 * The events of one session, waiting to be sent (the app's own bundled class in this package):
 * made for the device's [attributionIdentifiers] and its [anonymousAppDeviceGuid]. [ệ] adds an
 * event, [ች] counts the events held.
 */
class u3c04_2(
    @JvmField val attributionIdentifiers: ua27_2,
    @JvmField val anonymousAppDeviceGuid: String,
) {
    private val events = ArrayList<AppEvent>()

    @Synchronized
    fun ệ(event: AppEvent) {
        events.add(event)
    }

    @Synchronized
    fun ች(): Int = events.size
}
