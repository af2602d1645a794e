/*
 * Builds an AppLifecycleAnalyticsService from u1021_2.Ҙ.ῴ and the analytics listener held by
 * LazyAnalyticsHolder.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.u1021_2
import com.moloco.sdk.internal.services.AppLifecycleAnalyticsService
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener

object AppLifecycleAnalyticsFactory : () -> AppLifecycleAnalyticsService {
    override fun invoke(): AppLifecycleAnalyticsService {
        // Reading analyticsListener.value initializes that lazy on first use, and the cast throws
        // ClassCastException if the listener is not a
        // SingleObserverBackgroundThenForegroundAnalyticsListener.
        return AppLifecycleAnalyticsService(
            u1021_2.Ҙ.ῴ,
            listener = LazyAnalyticsHolder.analyticsListener.value
                as SingleObserverBackgroundThenForegroundAnalyticsListener
        )
    }
}
