/*
 * Wraps one ad unit's callbacks so that they log analytics events and forward load results to an
 * optional delegate. onAdLoaded stores the handle's adInfo, which onAdPaid later uses to fill the
 * revenue report. onAdDisplayed asks AdManager to load again for the same placement. Click, fail
 * and load events are logged only when their scene string is non-empty.
 */
package app.ads

import adevents.AdListener
import adevents.AdTrackerListener
import adevents.AdValue2
import nativead.NativeAdHandle
import adunit.AdError2
import adunit.AdRequest2
import app.player2.AnalyticsParams
import app.tracking.AdEventInfo
import app.tracking.ReportUtils

class AdEventListener(val adUnit: AdRequest2) : AdListener, AdTrackerListener {
    var delegate: AdListener? = null
    var placement: AnalyticsParams? = null
    var sceneName: String = ""
    var adInfo: com.google.firebase.messaging.u1f40_2? = null

    override fun onAdClick() {
        val scene = placement?.scene ?: ""
        if (scene.length > 0) com.facebook.appevents.u30ac_2.Å("ad_click_and", scene)
    }

    override fun onClose() {}

    override fun onAdFailed(error: AdError2, ad: AdRequest2) {
        val name = sceneName
        if (name.length > 0) com.facebook.appevents.u30ac_2.ᾴ("ad_fail_and", ErrorParamsMapper(name, error, 1))
        delegate?.onAdFailed(error, ad)
    }

    override fun onAdLoaded(handle: NativeAdHandle, unit: AdRequest2) {
        val name = sceneName
        adInfo = handle.adInfo
        if (name.length > 0) com.facebook.appevents.u30ac_2.Å("ad_req_suc_and", name)
        delegate?.onAdLoaded(handle, unit)
    }

    override fun onAdPaid(value: AdValue2) {
        val data = AdEventInfo()
        data.type = value.type
        data.data = value.data
        val info = adInfo
        if (info != null) {
            // After a load, ids come from the stored adInfo, and these casts throw if the fields
            // are not Strings. Before any load, fixed fallbacks and the request's adId are used.
            data.unitId = info.㣑 as String
            data.adNetwork = info.ழ as String
            data.adId = info.㰄 as String
            data.platformName = info.㟐 as String
        } else {
            data.adNetwork = "admob"
            data.adId = adUnit.adId
            data.platformName = "Native"
        }
        data.scene = adUnit.placement
        data.adValue = value.amount.toString()
        data.sdkVersion = (info?.㙶 as String?) ?: "22.0.0"
        ReportUtils.reportAdEvent(data)
        // The report above is always sent; this revenue log needs placement to be set.
        val params = placement ?: return
        com.bumptech.glide.InstantReports.logAdRevenue(value, params)
    }

    override fun onAdDisplayed() {
        val am = AdManager
        val scene = placement?.scene ?: ""
        // Prefers the placement's scene and falls back to sceneName when that is empty.
        val use = if (scene.length == 0) sceneName else scene
        am.loadByPlacement(adUnit.placement, use)
    }
}
