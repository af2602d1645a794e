package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.AdShowError
import com.moloco.sdk.publisher.MolocoAd

/** Hears a shown ad inside the SDK: shown, clicked, hidden, or (onAdShowFailed) failed to show. */
interface InternalAdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)

    fun onAdShowFailed(internalError: AdShowError)
}
