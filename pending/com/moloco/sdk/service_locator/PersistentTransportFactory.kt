/*
 * Builds a new PersistentTransport on each call around the worker read from
 * WorkerHolder.transportWorker.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

internal object PersistentTransportFactory : () -> PersistentTransport {
    override fun invoke(): PersistentTransport {
        return PersistentTransport(WorkerHolder.transportWorker.value)
    }
}
