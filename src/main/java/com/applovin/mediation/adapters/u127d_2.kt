/*
 * Routes one initialization-complete callback to one of two outcomes picked by kind. Kind 0 hands
 * the adapter, the completion listener and the status to a static GoogleMediationAdapter routine.
 * Any other kind reports true to the target callback, then sets a flag on the callback object.
 */
package com.applovin.mediation.adapters

import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import app.ad.MapFiller as InitResultCallback

class u127d_2(
    // Selects which of the shared callbacks this instance performs
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        when (kind) {
            0 -> GoogleMediationAdapter.ች(
                target as GoogleMediationAdapter?,
                callback as MaxAdapter.OnCompletionListener?,
                initializationStatus
            )
            else -> {
                (target as InitResultCallback).invoke(true)
                (callback as com.moloco.sdk.internal.u1ec7_2).ች = true
            }
        }
    }
}
