/*
 * Builds a MediaRendererImpl from a network fetcher, a binding, a holder and the result of
 * mediaRenderer(), wiring in connectivity, error reporting and the worker client.
 */
package com.moloco.sdk.service_locator

import app.adapters.ChannelCardBinding
import android.support.v4.media.session.u127d_2
import app.bookmarks2.ChannelItemBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererImpl

object MediaRendererFactory2 : () -> MediaRendererImpl {
    /**
     * Kotlin evaluates these arguments in written order, so mediaRenderer(), errorReporting() and
     * getWorker() each run twice per invoke; whether each pair yields the same object depends on
     * those functions.
     */
    override fun invoke() =
        MediaRendererImpl(
            networkFetcher = ChannelCardBinding(
                mediaConfig = mediaRenderer(),
                connectivityService = AppServices.connectivityServiceLazy.value,
                errorReportingService = LazyAnalyticsHolder.errorReporting(),
                httpClient = WorkerHolder.getWorker()
            ),
            mediaRenderer = mediaRenderer(),
            binding = ChannelItemBinding(
                connectivityService = AppServices.connectivityServiceLazy.value,
                errorReportingService = LazyAnalyticsHolder.errorReporting(),
                httpClient = WorkerHolder.getWorker()
            ),
            mediaRendererHolder = MediaRendererHolder(u127d_2.ች(null), 0),
        )
}
