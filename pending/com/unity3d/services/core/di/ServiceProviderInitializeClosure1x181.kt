/*
 * Assembles AndroidGetWebViewContainerUseCase from the ServicesRegistry. It uses the Context,
 * AndroidWebViewClient and SendWebViewClientErrorDiagnostics under the empty name, plus two
 * separate ImageItemViewHolder registrations.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x181 (
        private val registry: ServicesRegistry
): () -> AndroidGetWebViewContainerUseCase {

        override fun invoke(): AndroidGetWebViewContainerUseCase {
                // The last two arguments share the type ImageItemViewHolder, so only their names
                // tell them apart. The constructor takes the "main_dispatcher" one before the
                // "default_dispatcher" one. Swapping the two keys would still compile but would
                // hand each value to the wrong parameter.
                return AndroidGetWebViewContainerUseCase(
                        registry.resolveService(ServiceKey("", Context::class)) as Context,
                        registry.resolveService(ServiceKey("", AndroidWebViewClient::class)) as AndroidWebViewClient,
                        registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)) as SendWebViewClientErrorDiagnostics,
                        registry.resolveService(ServiceKey("main_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder,
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder
                )
        }
}
