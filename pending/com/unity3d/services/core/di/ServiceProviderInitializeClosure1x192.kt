/*
 * Supplies CoroutineTimer as a CommonCoroutineTimer built on the ImageItemViewHolder registered
 * under "default_dispatcher". Each invocation constructs a new timer object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x192 (
        private val registry: ServicesRegistry
): () -> CoroutineTimer {

        override fun invoke(): CoroutineTimer {
                return CommonCoroutineTimer(
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
