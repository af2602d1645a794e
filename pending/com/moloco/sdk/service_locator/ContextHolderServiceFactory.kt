/*
 * Builds a ContextHolderService from u127d_2.ች(null); MediaCacheLocator passes this object to
 * lazy, so there it runs once.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.ContextHolderService

object ContextHolderServiceFactory : () -> ContextHolderService {

    override fun invoke(): ContextHolderService = ContextHolderService(u127d_2.ች(null))
}
