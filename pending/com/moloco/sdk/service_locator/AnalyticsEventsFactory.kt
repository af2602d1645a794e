/*
 * Builds a new EventRecord on each call, with its payload set to EventDefaults.EMPTY_PAYLOAD
 * before it is returned.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.events.EventDefaults
import com.moloco.sdk.internal.services.events.EventRecord

object AnalyticsEventsFactory : () -> EventRecord {
    override fun invoke(): EventRecord {
        return EventRecord().apply {
            payload = EventDefaults.EMPTY_PAYLOAD
        }
    }
}
