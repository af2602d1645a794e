/*
 * Creates a new ServiceBuilder on each call from what u127d_2.ች returns when given null.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.ServiceBuilder
import android.support.v4.media.session.u127d_2

object ServiceBuilderFactory : () -> ServiceBuilder {
    override fun invoke(): ServiceBuilder {
        return ServiceBuilder(u127d_2.ች(null))
    }
}
