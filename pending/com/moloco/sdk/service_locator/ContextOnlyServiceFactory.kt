/*
 * Each call returns a new ContextOnlyService built from the value of u127d_2.ች(null).
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ContextOnlyService

object ContextOnlyServiceFactory : () -> ContextOnlyService {

    override fun invoke(): ContextOnlyService = ContextOnlyService(u127d_2.ች(null))
}
