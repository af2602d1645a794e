/*
 * Each call returns a new StorageService constructed from u127d_2.ች(null).
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.services.StorageService

object StorageServiceFactory : () -> StorageService {

    override fun invoke(): StorageService = StorageService(u127d_2.ች(null))
}
