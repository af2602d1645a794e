/*
 * Creates an AdPlayerScope from the ImageItemViewHolder registered under "default_dispatcher".
 * That dependency is looked up from the ServicesRegistry on each invocation of this factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x179 (
        private val registry: ServicesRegistry
): () -> AdPlayerScope {

        override fun invoke(): AdPlayerScope {
                return AdPlayerScope(
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
