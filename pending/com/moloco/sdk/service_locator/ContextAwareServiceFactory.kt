/*
 * Returns a new ConfigFetchService built from u127d_2.ች(null), usable anywhere a () ->
 * ConfigFetchService is expected.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ConfigFetchService

object ContextAwareServiceFactory : () -> ConfigFetchService {
    override fun invoke(): ConfigFetchService {
        return ConfigFetchService(u127d_2.ች(null))
    }
}
