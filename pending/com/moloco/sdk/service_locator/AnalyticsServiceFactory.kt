/*
 * Creates a new AnalyticsService on each call from WorkerHolder's worker and from EventsHolder's
 * events and event record.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.analytics.AnalyticsService

internal object AnalyticsServiceFactory : () -> AnalyticsService {
    override fun invoke(): AnalyticsService {
        return AnalyticsService(
            WorkerHolder.get(),
            EventsHolder.get(),
            EventsHolder.eventRecord.value
        )
    }
}
