/*
 * Keeps one session event state for each AccessTokenAppIdPair in a map, creating a session lazily
 * when attribution identifiers can be read from the application context. Persisted events are
 * merged in by looking up or creating the session for each key and adding its events in list
 * order. Every accessor is synchronized on the instance.
 */
package com.bumptech.glide

import android.content.Context
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.facebook.FacebookSdkSettings
import device.DeviceIdentity
import safety.CrashGuard

class AppEventCollection {
    val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>

    constructor(stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>) {
        this.stateMap = stateMap
    }

    @Synchronized
    fun getOrCreateSession(
        accessTokenAppIdPair: AccessTokenAppIdPair
    ): SessionEventsState? {
        var session: SessionEventsState? = stateMap[accessTokenAppIdPair]
        // A session is created only when attribution identifiers are available; if they are null,
        // nothing is stored and the caller gets null.
        if (session == null) {
            val context: Context = FacebookSdkSettings.applicationContext()
            val settings: AttributionIdentifiers? = com.facebook.internal.u41e9_2.ች(
                context
            )
            if (settings != null) {
                session = SessionEventsState(
                    settings,
                    DeviceIdentity.forContext(
                        context
                    )
                )
            }
        }
        if (session == null) {
            return null
        }
        // This also re-stores an existing session under the same key, which leaves the map's
        // contents unchanged.
        stateMap[accessTokenAppIdPair] = session
        return session
    }

    @Synchronized
    fun getSession(
        accessTokenAppIdPair: AccessTokenAppIdPair
    ): SessionEventsState? {
        return stateMap[accessTokenAppIdPair]
    }

    val keys: Set<AccessTokenAppIdPair>
        /**
         * Returns the map's live key view rather than a copy, so later additions appear in it.
         */
        @Synchronized get() = stateMap.keys

    val eventCount: Int
        @Synchronized get() {
            // Sums each session's count, so two sessions holding 3 and 4 events give 7, and an
            // empty map gives 0.
            var count = 0
            for (sessionState in stateMap.values) {
                count += sessionState!!.eventCount()
            }
            return count
        }

    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents) {
        val crashing = CrashGuard.isCrashing(persistedEvents)
        // Stays null when the crash guard rejects the events object
        var entries: Set<Map.Entry<*, *>>? = null
        if (!crashing) {
            try {
                entries = persistedEvents.events.entries
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(persistedEvents, e)
            }
        }
        for (entry in entries!!) {
            // Keys whose session cannot be created are skipped, and their events are dropped.
            val session = getOrCreateSession(entry.key as AccessTokenAppIdPair)
            if (session == null) {
                continue
            }
            for (event in entry.value as List<AppEvent>) {
                session.addEvent(event)
            }
        }
    }

    constructor(mode: Int) {
        // Both branches create an empty HashMap, so mode has no effect on the result.
        when (mode) {
            1 -> stateMap = HashMap()
            else -> stateMap = HashMap()
        }
    }
}
