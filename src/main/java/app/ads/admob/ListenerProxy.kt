package app.ads.admob

import android.app.Activity
import android.view.ViewGroup
import app.ad.AdPlatformRegistry

/**
 * What the full-screen ad screen (LpAdActivity) holds of a native interstitial: it draws the
 * loaded native ad and reports the screen's show and close to the ad's listener.
 */
class ListenerProxy(@JvmField val controller: NativeAdController, @JvmField val adLoader: NativeAdLoader) {

    /** Draws the ad into [container] and reports it shown. */
    fun render(activity: Activity, container: ViewGroup) {
        adLoader.show(activity, container)
        adLoader.adListener?.onAdDisplayed()
    }

    /** The screen was closed: the entry is dropped from the registry and the close reported. */
    fun close() {
        AdPlatformRegistry.registry.remove(controller.toString())
        adLoader.adListener?.onClose()
    }
}
