package app.ads.mediation

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.messaging.AdInfo
import adunit.AdError2
import adunit.AdRequest2

/**
 * [MaxNativeAdListener] implementation for the [MaxNativeAd]. All Max ad callbacks are forwarded to
 * the callback listener that is in [MaxNativeAd.callback].
 */
class MaxNativeAdListenerImpl(
    @JvmField val owner: MaxNativeAd,
    @JvmField val adUnit: AdRequest2,
    @JvmField val adLoader: MaxNativeAdLoader
) : MaxNativeAdListener() {

    /**
     * Any earlier ad is destroyed before it is replaced, so the owner holds at most one loaded
     * native ad. On the first load there is nothing to destroy.
     */
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Destroy the previously loaded native ad.
        owner.ad?.let { adLoader.destroy(it); }

        // Save ad for cleanup.
        owner.ad = ad
        owner.adView = nativeAdView
        owner.adInfo2 = AdInfo(
            mediationAdapter = "max",
            unitId = adUnit.unitId
        ).apply {
            // A null network name becomes an empty string.
            networkName =
                ad.networkName.orEmpty()
            sdkVersion = "13.3.1"
            format = "Native"
        }

        // Forward Max callback to the listener.
        owner.callback?.onAdLoaded(owner, adUnit = adUnit)
    }

    /**
     * The message gets a "max " prefix and the SDK code is kept, e.g. "No fill" becomes "max No
     * fill".
     */
    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // Forward Max callback to the listener.
        owner.callback?.onAdFailed(AdError2("max " + error.message, error.code), adUnit)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        // Forward Max callback to the listener.
        owner.callback?.onAdClick()
    }
}
