/*
 * Each invoke returns a new TransportWorker built from u127d_2.ች(null), with no caching here.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportWorker

object PersistentTransportFactory2 : () -> TransportWorker {

    override fun invoke() =
        TransportWorker(u127d_2.ች(null))
}
