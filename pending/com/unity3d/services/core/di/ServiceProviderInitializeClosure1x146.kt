/*
 * Builds a TransactionEventObserver from six services looked up in the shared ServicesRegistry,
 * acting as a zero-argument factory the registry can invoke. Each dependency is fetched by a
 * ServiceKey that pairs a name with a class, and the result is cast back to that class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x146 (
        private val registry: ServicesRegistry
): () -> TransactionEventObserver {

        override fun invoke(): TransactionEventObserver {
                // Arguments resolve left to right. A named key such as "other_req" or
                // "iap_transaction.pb" picks one of several registrations of the same type. If the
                // registry holds a value of another type, the cast throws ClassCastException.
                return TransactionEventObserver(
                        registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder,
                        registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
                        registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
                        registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
                        registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource
                )
        }
}
