package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.u1507_2
import com.moloco.sdk.publisher.MolocoAd

/** Hears a shown ad inside the SDK: shown, clicked, hidden, or (㵰) failed to show. */
interface u1d09_2 {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)

    fun 㵰(internalError: u1507_2)
}
