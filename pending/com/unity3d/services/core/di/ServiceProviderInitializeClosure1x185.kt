/*
 * Provides GetAdPlayer by constructing CommonGetAdPlayer from ten services in the
 * ServicesRegistry, resolved left to right in constructor order. Only the ImageItemViewHolder is
 * looked up by name, "default_dispatcher". Every other dependency uses the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import coroutines.ImageItemViewHolder
import coroutines.PlayerScope

internal class ServiceProviderInitializeClosure1x185 (
        private val registry: ServicesRegistry
): () -> GetAdPlayer {

        override fun invoke(): GetAdPlayer {
                // The fifth argument is looked up with the AdPlayerScope class but cast to
                // PlayerScope. This succeeds only when the object stored under that key is also a
                // PlayerScope. Otherwise the cast throws ClassCastException before
                // CommonGetAdPlayer is built. The other nine lookups cast to the same class they
                // are keyed by.
                return CommonGetAdPlayer(
                        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
                        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
                        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
                        registry.resolveService(ServiceKey("default_dispatcher", ImageItemViewHolder::class)) as ImageItemViewHolder,
                        registry.resolveService(ServiceKey("", AdPlayerScope::class)) as PlayerScope,
                        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
                        registry.resolveService(ServiceKey("", ScarManager::class)) as ScarManager,
                        registry.resolveService(ServiceKey("", OfferwallManager::class)) as OfferwallManager,
                        registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
                        registry.resolveService(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource
                )
        }
}
