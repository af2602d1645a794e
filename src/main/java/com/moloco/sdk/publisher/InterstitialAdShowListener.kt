/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. Moves to stubs/ once MolocoAd is written. */
package com.moloco.sdk.publisher

/** The show listener of a Moloco interstitial. */
interface InterstitialAdShowListener : AdShowListener
