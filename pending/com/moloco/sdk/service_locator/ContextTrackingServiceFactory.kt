/*
 * Each call returns a new ContextTrackingService constructed from u127d_2.ች(null), with no caching
 * in this factory.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ContextTrackingService

object ContextTrackingServiceFactory : () -> ContextTrackingService {

    override fun invoke(): ContextTrackingService = ContextTrackingService(u127d_2.ች(null))
}
