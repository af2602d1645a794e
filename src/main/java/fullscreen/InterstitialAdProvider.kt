package fullscreen

import adload.LoadedAd

/** an interstitial ad of one network. */
interface InterstitialAdProvider : LoadedAd
