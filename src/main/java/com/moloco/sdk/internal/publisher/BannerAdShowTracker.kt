package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.AdShowError
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd

/**
 * The show tracker of a banner: passes each show event on to the publisher's [listener], a show
 * failure as the error it carries.
 */
class BannerAdShowTracker(private val listener: BannerAdShowListener) : InternalAdShowListener {
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        listener.onAdShowSuccess(molocoAd)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        listener.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        listener.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(internalError: AdShowError) {
        listener.onAdShowFailed(internalError.error)
    }
}
