/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. Moves to stubs/ once MolocoAd is written. */
package com.moloco.sdk.publisher

/** Hears a shown Moloco ad: shown, failed to show, clicked, hidden. */
interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdShowFailed(molocoAdError: MolocoAdError)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)
}
