/*
 * Wraps the AdConfig2 registered under "privacy_fsm.pb" into a ByteStringDataSource via
 * UnityAdsModule.privacyFsmDataStore. It depends on that named registration, which is separate
 * from the "privacy.pb" one.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import datastore.AdConfig2

internal class ServiceProviderInitializeClosure1x20 (
        private val module: UnityAdsModule,
        private val registry: ServicesRegistry
): () -> ByteStringDataSource {

        override fun invoke(): ByteStringDataSource {
                return module.privacyFsmDataStore(
                        registry.resolveService(ServiceKey("privacy_fsm.pb", AdConfig2::class)) as AdConfig2
                )
        }
}
