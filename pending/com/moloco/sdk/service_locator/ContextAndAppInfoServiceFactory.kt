/*
 * Builds a new ContextAndAppInfoService on each call from u127d_2.ች(null) and the device services
 * that AppServices supplies at that moment.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ContextAndAppInfoService

object ContextAndAppInfoServiceFactory : () -> ContextAndAppInfoService {

    override fun invoke(): ContextAndAppInfoService {
        return ContextAndAppInfoService(u127d_2.ች(null), AppServices.deviceServices())
    }
}
