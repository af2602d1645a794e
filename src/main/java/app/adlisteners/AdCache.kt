package app.adlisteners

import adbase.DeviceIds
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.unity3d.scar.adapter.common.ScarAdsErrorHandler

/**
 * The base of a Unity SCAR ad shown through AdMob (banner, interstitial, rewarded): what it is
 * loaded with ([config]'s ad unit, the request source [metadata]), where its errors go
 * ([adsErrorHandler]), the adapter whose callbacks it hands to AdMob ([owner]) and the ad AdMob
 * loaded ([ad], null until then). [type] tells a banner (0) from a full-screen ad (1).
 */
abstract class AdCache(
    @JvmField protected val context: Context,
    @JvmField protected val config: DeviceIds,
    @JvmField protected val metadata: Any?,
    @JvmField protected val adsErrorHandler: ScarAdsErrorHandler,
    @JvmField protected val type: Int,
) {
    @JvmField
    var owner: Any? = null

    @JvmField
    var ad: Any? = null

    /** Loads the ad with [request]. */
    abstract fun loadAd(request: AdRequest)
}
