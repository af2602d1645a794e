/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

import android.content.Context
import android.os.Handler
import android.os.Looper

/** A Moloco ad that loads; here every load answers "no fill", posted on the main looper. */
abstract class AdLoad {
    /** Hears the end of a load. */
    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)

        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }

    /** The ad unit this ad is for. */
    abstract val adUnitId: String

    fun load(context: Context, listener: Listener) {
        val error = MolocoAdError(MolocoAdError.ErrorType.AD_LOAD_FAILED, "No fill for $adUnitId")
        Handler(Looper.getMainLooper()).post { listener.onAdLoadFailed(error) }
    }
}
