/*
 * Builds a UserTracker over the DataStoreService held lazily by DataStoreHolder.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.usertracker.UserTracker

object UserTrackerStoreFactory : () -> UserTracker {

    override fun invoke(): UserTracker {
        // The cast throws ClassCastException if dataStoreLazy does not hold a DataStoreService.
        return UserTracker(dataStoreService = DataStoreHolder.dataStoreLazy.value as DataStoreService)
    }
}
