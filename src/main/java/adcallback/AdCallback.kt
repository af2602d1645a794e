package adcallback

import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2

/** Hears a full-screen ad: load result, show, impression, click, show failure and close. */
interface AdCallback {
    fun onAdLoaded(ad: LoadedAd, au: AdRequest2)

    fun onAdLoadFailed(error: AdError2, au: AdRequest2)

    fun onAdShown()

    fun onAdImpression()

    fun onAdClicked()

    fun onAdShowFailed(error: AdError2)

    fun onClose()
}
