/*
 * Builds a UserTrackerImpl from AdRequestOptions(11) and the UserTracker held lazily by
 * EventsHolder.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl
import com.moloco.sdk.internal.services.usertracker.UserTracker
import options.AdRequestOptions

object UserTrackerFactory : () -> UserTrackerImpl {

    override fun invoke(): UserTrackerImpl {
        // Reading userTrackerLazy.value initializes it on first use; the cast throws
        // ClassCastException unless it holds a UserTracker.
        return UserTrackerImpl(
            adRequestOptions = AdRequestOptions(11),
            userTrackerStore = EventsHolder.userTrackerLazy.value as UserTracker
        )
    }
}
