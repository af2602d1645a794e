/*
 * Builds an AdConfig2 through UnityAdsModule.privacyDataStore, passing it the Context and the
 * ImageItemViewHolder registered under "io_dispatcher".
 */
package com.unity3d.services.core.di

import android.content.Context
import datastore.AdConfig2
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x17 (
        private val module: UnityAdsModule,
        private val registry: ServicesRegistry
): () -> AdConfig2 {

        override fun invoke(): AdConfig2 {
                // This overload takes a Context and an ImageItemViewHolder. The one-argument
                // privacyDataStore overload takes an AdConfig2 and returns a ByteStringDataSource
                // instead.
                return module.privacyDataStore(
                        registry.resolveService(ServiceKey("", Context::class)) as Context,
                        registry.resolveService(ServiceKey("io_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
