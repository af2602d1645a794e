package adevents

import adunit.AdError2
import adunit.AdRequest2
import nativead.NativeAdHandle

/** Hears a native ad unit: loaded or failed, clicked, drawn on screen and closed. */
interface AdListener {
    fun onAdLoaded(handle: NativeAdHandle, adUnit: AdRequest2)

    fun onAdFailed(error: AdError2, adUnit: AdRequest2)

    fun onAdClick()

    fun onAdDisplayed()

    fun onClose()
}
