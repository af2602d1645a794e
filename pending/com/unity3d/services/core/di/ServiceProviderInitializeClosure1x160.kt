/*
 * Supplies the registry's ErrorHandler by constructing an SDKErrorHandler, so callers typed
 * against ErrorHandler receive that implementation. Its four dependencies come from the
 * ServicesRegistry: an ImageItemViewHolder under "io_dispatcher", plus AlternativeFlowReader,
 * SendDiagnosticEvent and SDKMetricsSender under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import coroutines.ErrorHandler
import coroutines.ImageItemViewHolder

internal class ServiceProviderInitializeClosure1x160 (
        private val registry: ServicesRegistry
): () -> ErrorHandler {

        override fun invoke(): ErrorHandler {
                // Each cast throws ClassCastException if the registry returns an object of a
                // different type.
                return SDKErrorHandler(
                        registry.resolveService(ServiceKey("io_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder,
                        registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader,
                        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
                        registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender
                )
        }
}
