/*
 * Produces a new ServiceContext on each call, built from what u127d_2.ች returns for a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.ServiceContext
import android.support.v4.media.session.u127d_2

internal object ServiceWrapperFactory : () -> ServiceContext {
    override fun invoke(): ServiceContext {
        return ServiceContext(u127d_2.ች(null))
    }
}
