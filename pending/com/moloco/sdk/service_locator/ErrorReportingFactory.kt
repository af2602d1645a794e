/*
 * Builds an ErrorReportingService that reads settings from the held config and sends through the
 * persistent transport wrapped in a TransportAdapter.
 */
package com.moloco.sdk.service_locator

import adapters.TransportAdapter
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.services.config.ConfigSource
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistenceTransportHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl

object ErrorReportingFactory : () -> ErrorReportingService {
    override fun invoke(): ErrorReportingService {
        // Both .value reads initialize their lazies on first access; either cast throws
        // ClassCastException if the held object is not a ConfigSource or PersistentTransportImpl
        // respectively.
        return ErrorReportingService(
            configSource = ConfigHolder.configLazy.value as ConfigSource,
            transport = TransportAdapter(
                threadProvider = ThreadProvider.get(),
                transport = PersistenceTransportHolder.persistentTransportLazy.value as PersistentTransportImpl
            )
        )
    }
}
