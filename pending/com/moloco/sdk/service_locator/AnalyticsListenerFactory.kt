/*
 * Builds a new SingleObserverBackgroundThenForegroundAnalyticsListener on each invoke from the
 * analytics service in LazyAnalyticsHolder.analyticsService and a thread provider from
 * ThreadProviderFactory.create().
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener

internal object AnalyticsListenerFactory : () -> SingleObserverBackgroundThenForegroundAnalyticsListener {
    override fun invoke(): SingleObserverBackgroundThenForegroundAnalyticsListener {
        return SingleObserverBackgroundThenForegroundAnalyticsListener(
            LazyAnalyticsHolder.analyticsService.value,
            ThreadProviderFactory.create()
        )
    }
}
