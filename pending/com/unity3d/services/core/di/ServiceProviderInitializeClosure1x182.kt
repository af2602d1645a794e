/*
 * Provides Load by constructing AndroidLoad, so code that resolves Load receives that
 * implementation. All nine dependencies come from the ServicesRegistry. Two of them use names: the
 * ImageItemViewHolder under "default_dispatcher" and GetRequestPolicy under "ad_req". The rest use
 * the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x182 (
        private val registry: ServicesRegistry
): () -> Load {

        override fun invoke(): Load {
                // GetRequestPolicy has more than one registration, since the
                // TransactionEventObserver factory reads the one under "other_req". The name used
                // here therefore decides which policy AndroidLoad gets. Each cast throws
                // ClassCastException if the stored object has a different type.
                return AndroidLoad(
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder,
                        registry.resolveService(ServiceKey("", GetAdRequest::class)) as GetAdRequest,
                        registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)) as GetAdPlayerConfigRequest,
                        registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
                        registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)) as HandleGatewayAdResponse,
                        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
                        registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
                        registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
                        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                )
        }
}
