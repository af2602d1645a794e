package interstitials

import adcallback.AdCallback
import com.google.firebase.messaging.u1f40_2
import adload.LoadedAd

/**
 * A MAX full-screen ad (interstitial or app open) as its MAX listener reports to it: the callback
 * that hears its load and show events, and the info of the ad last loaded.
 */
interface MaxInterstitial : LoadedAd {
    val adCallback: AdCallback?

    var loadedInfo: u1f40_2?
}
