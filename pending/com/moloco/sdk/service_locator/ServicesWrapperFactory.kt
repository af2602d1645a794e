/*
 * Produces a new ServiceWrapper on each call, built from what u127d_2.ች returns for a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.ServiceWrapper
import android.support.v4.media.session.u127d_2

internal object ServicesWrapperFactory : () -> ServiceWrapper {
    override fun invoke(): ServiceWrapper {
        return ServiceWrapper(u127d_2.ች(null))
    }
}
