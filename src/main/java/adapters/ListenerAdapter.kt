package adapters

import adcallback.AdCallback
import adevents.AdListener
import adunit.AdError2
import adunit.AdRequest2
import app.ads.admob.NativeAdController
import nativead.NativeAdHandle

/**
 * Kind 20: turns the native ad events of a native interstitial into the full-screen callback
 * [listener], with [controller] as the loaded ad.
 */
class ListenerAdapter(
    @JvmField val kind: Int,
    @JvmField val listener: AdCallback,
    @JvmField val controller: NativeAdController
) : AdListener {

    override fun onAdLoaded(handle: NativeAdHandle, adUnit: AdRequest2) {
        listener.onAdLoaded(controller, adUnit)
    }

    override fun onAdFailed(error: AdError2, adUnit: AdRequest2) {
        listener.onAdLoadFailed(error, adUnit)
    }

    override fun onAdClick() {
        listener.onAdClicked()
    }

    /** The ad screen drew the ad: it is shown, and that is its impression. */
    override fun onAdDisplayed() {
        listener.onAdShown()
        listener.onAdImpression()
    }

    override fun onClose() {
        listener.onClose()
    }
}
