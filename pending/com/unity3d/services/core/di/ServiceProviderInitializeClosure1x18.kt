/*
 * Wraps the AdConfig2 registered under the name "privacy.pb" into a ByteStringDataSource via
 * UnityAdsModule.privacyDataStore. This factory therefore depends on an AdConfig2 being registered
 * under that exact name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import datastore.AdConfig2

internal class ServiceProviderInitializeClosure1x18 (
        private val module: UnityAdsModule,
        private val registry: ServicesRegistry
): () -> ByteStringDataSource {

        override fun invoke(): ByteStringDataSource {
                return module.privacyDataStore(
                        registry.resolveService(ServiceKey("privacy.pb", AdConfig2::class)) as AdConfig2
                )
        }
}
