/*
 * Assembles a CrashReporter whose CrashReporterImpl applies a single CrashFilter and sends reports
 * through the shared persistent transport.
 */
package com.moloco.sdk.service_locator

import adapters.TransportAdapter
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.CrashReporterImpl
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistenceTransportHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl

object CrashReporterFactory : () -> CrashReporter {
    override fun invoke(): CrashReporter {
        // TransportAdapter pairs ThreadProvider.get() with the transport; reading
        // persistentTransportLazy.value initializes it on first use, and the cast throws
        // ClassCastException unless it is a PersistentTransportImpl.
        return CrashReporter(
            crashReporter = CrashReporterImpl(
                crashFilters = listOf(CrashFilter()),
                transport = TransportAdapter(
                    threadProvider = ThreadProvider.get(),
                    transport = PersistenceTransportHolder.persistentTransportLazy.value as PersistentTransportImpl
                )
            )
        )
    }
}
