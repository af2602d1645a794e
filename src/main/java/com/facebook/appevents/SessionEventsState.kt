package com.facebook.appevents

import com.facebook.internal.AttributionIdentifiers

/**
 * The events of one session, waiting to be sent (the app's own bundled class in this package):
 * made for the device's [attributionIdentifiers] and its [anonymousAppDeviceGuid]. [addEvent] adds an
 * event, [eventCount] counts the events held.
 */
class SessionEventsState(
    @JvmField val attributionIdentifiers: AttributionIdentifiers,
    @JvmField val anonymousAppDeviceGuid: String,
) {
    private val events = ArrayList<AppEvent>()

    @Synchronized
    fun addEvent(event: AppEvent) {
        events.add(event)
    }

    @Synchronized
    fun eventCount(): Int = events.size
}
