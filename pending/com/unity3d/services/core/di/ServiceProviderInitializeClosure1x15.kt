/*
 * Zero-argument factory that asks UnityAdsModule.publicApiJob to build a PublicApiJob from the
 * DiagnosticEventRepository registered under the empty name in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import coroutines.PublicApiJob

internal class ServiceProviderInitializeClosure1x15 (
        private val module: UnityAdsModule,
        private val registry: ServicesRegistry
): () -> PublicApiJob {

        override fun invoke(): PublicApiJob {
                return module.publicApiJob(
                        registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
                )
        }
}
