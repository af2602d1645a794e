/*
 * Builds an AdConfig2 through UnityAdsModule.privacyFsmDataStore from the Context and the
 * ImageItemViewHolder registered under "io_dispatcher".
 */
package com.unity3d.services.core.di

import android.content.Context
import datastore.AdConfig2
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x19 (
        private val module: UnityAdsModule,
        private val registry: ServicesRegistry
): () -> AdConfig2 {

        override fun invoke(): AdConfig2 {
                // Takes the same inputs as the privacyDataStore factory but calls a different
                // module method. The one-argument privacyFsmDataStore overload turns an AdConfig2
                // into a ByteStringDataSource.
                return module.privacyFsmDataStore(
                        registry.resolveService(ServiceKey("", Context::class)) as Context,
                        registry.resolveService(ServiceKey("io_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
