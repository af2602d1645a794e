/*
 * Builds an InitConfig from the current device and app services, the lazily held user tracker and
 * the worker from WorkerHolder; the lazy read initializes it on first use.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.init.InitConfig

object InitConfigFactory : () -> InitConfig {

    override fun invoke(): InitConfig = InitConfig(
        deviceServices = AppServices.deviceServices(),
        appServices = AppServices.appServices(),
        userTrackerStore = EventsHolder.userTrackerImplLazy.value,
        httpClient = WorkerHolder.getWorker()
    )
}
