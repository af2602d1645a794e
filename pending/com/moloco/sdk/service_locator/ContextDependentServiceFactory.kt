/*
 * Each invocation constructs a new ContextDependentService from u127d_2.ች(null), so callers
 * needing one shared instance must cache it.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ContextDependentService

object ContextDependentServiceFactory : () -> ContextDependentService {

    override fun invoke(): ContextDependentService = ContextDependentService(u127d_2.ች(null))
}
