/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** A Moloco interstitial of [adUnitId]. */
class InterstitialAd(override val adUnitId: String) : AdLoad()
