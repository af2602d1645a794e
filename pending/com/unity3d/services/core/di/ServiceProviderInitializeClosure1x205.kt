/*
 * Creates an OfferwallAdapterBridge from the PlayerScope registered under the name
 * "offerwall_scope". That named registration is distinct from any PlayerScope stored under another
 * name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge
import coroutines.PlayerScope

internal class ServiceProviderInitializeClosure1x205 (
        private val registry: ServicesRegistry
): () -> OfferwallAdapterBridge {

        override fun invoke(): OfferwallAdapterBridge {
                return OfferwallAdapterBridge(
                        registry.resolveService(ServiceKey("offerwall_scope", PlayerScope::class)) as PlayerScope
                )
        }
}
