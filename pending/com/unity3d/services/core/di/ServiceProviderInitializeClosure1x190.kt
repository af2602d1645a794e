/*
 * Creates a CommonSafeCallbackInvoke, exposed as SafeCallbackInvoke. It uses the
 * ImageItemViewHolder registered under "main_dispatcher", not the "default_dispatcher" or
 * "io_dispatcher" ones that other factories use.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonSafeCallbackInvoke
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x190 (
        private val registry: ServicesRegistry
): () -> SafeCallbackInvoke {

        override fun invoke(): SafeCallbackInvoke {
                return CommonSafeCallbackInvoke(
                        registry.resolveService(ServiceKey("main_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
