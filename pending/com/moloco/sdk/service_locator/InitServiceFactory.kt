/*
 * Builds an InitService backed by the persistent transport from PersistenceTransportHolder.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistenceTransportHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl

object InitServiceFactory : () -> InitService {

    override fun invoke(): InitService {
        // Reading persistentTransportLazy.value initializes that lazy on first use, and the cast
        // throws ClassCastException if it does not hold a PersistentTransportImpl.
        return InitService(
            persistentTransportService = PersistenceTransportHolder.persistentTransportLazy.value as PersistentTransportImpl
        )
    }
}
