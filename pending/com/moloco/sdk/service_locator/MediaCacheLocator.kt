/*
 * Holds a lazily built ContextHolderService and assembles MediaCacheRepository instances from the
 * media renderer and error reporting.
 */
package com.moloco.sdk.service_locator

import adapters.MediaCacheRepository
import com.moloco.sdk.internal.services.ContextHolderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererImpl

object MediaCacheLocator {
    /**
     * ContextHolderServiceFactory is itself a () -> ContextHolderService, so lazy calls it once,
     * on the first read of value.
     */
    val mediaCacheLazy: Lazy<ContextHolderService> = lazy(ContextHolderServiceFactory)

    /**
     * Each call returns a new repository; the cast throws ClassCastException unless
     * mediaRendererLazy holds a MediaRendererImpl.
     */
    fun mediaCacheRepository(): MediaCacheRepository {
        return MediaCacheRepository(
            mediaCacheRepository = mediaRendererLazy.value as MediaRendererImpl,
            errorReportingService = LazyAnalyticsHolder.errorReporting()
        )
    }
}
