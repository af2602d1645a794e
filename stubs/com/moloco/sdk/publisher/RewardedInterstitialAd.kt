/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** A Moloco rewarded interstitial of [adUnitId]. */
class RewardedInterstitialAd(override val adUnitId: String) : AdLoad()
