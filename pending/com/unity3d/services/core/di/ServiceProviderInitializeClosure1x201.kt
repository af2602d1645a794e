/*
 * Builds a FocusRepository from the AndroidGetLifecycleFlow registered under the empty name and
 * the ImageItemViewHolder registered under "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x201 (
        private val registry: ServicesRegistry
): () -> FocusRepository {

        override fun invoke(): FocusRepository {
                // AndroidGetLifecycleFlow is requested by its concrete class. The lookup therefore
                // finds only an entry keyed to that class, not one keyed to a broader type.
                return FocusRepository(
                        registry.resolveService(ServiceKey("", AndroidGetLifecycleFlow::class)) as AndroidGetLifecycleFlow,
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
