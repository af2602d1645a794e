/*
 * Constructs AndroidHandleFocusCounters from the SessionRepository, FocusRepository,
 * AndroidGetIsAdActivity and the ImageItemViewHolder named "default_dispatcher", resolved from the
 * ServicesRegistry in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity
import com.unity3d.ads.core.domain.AndroidHandleFocusCounters
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x204 (
        private val registry: ServicesRegistry
): () -> AndroidHandleFocusCounters {

        override fun invoke(): AndroidHandleFocusCounters {
                // The FocusRepository is taken from the registry rather than built here. This
                // object therefore receives whatever instance the registry returns for that key,
                // as any other consumer of the key does.
                return AndroidHandleFocusCounters(
                        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
                        registry.resolveService(ServiceKey("", FocusRepository::class)) as FocusRepository,
                        registry.resolveService(ServiceKey("", AndroidGetIsAdActivity::class)) as AndroidGetIsAdActivity,
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
