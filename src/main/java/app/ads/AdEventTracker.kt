/*
 * Receives lifecycle callbacks for one ad unit, logs each one when debugging is on, forwards most
 * of them to the optional listener, and reports events and revenue. Shows add to AdDailyCounter.
 * Closes record close times and may post a delayed task for the scene. Both closes and show
 * failures request a new load for the same placement. mediationInfo is captured on load and read
 * when paid revenue is reported, and the scene in adContent overrides defaultPlacement.
 */
package app.ads

import adcallback.AdCallback
import adevents.AdTrackerListener
import adevents.AdValue2
import adconfig.AdConfigManager
import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2
import android.util.Log
import app.account.SubscriptionState
import app.ad.MapFiller
import app.adapters.CursorUtil
import app.billing.MultiLambda
import app.player2.AnalyticsParams
import app.tracking.AdEventInfo
import app.tracking.ReportUtils
import com.bumptech.glide.InstantReports
import com.facebook.appevents.u30ac_2
import com.facebook.appevents.u3676_2
import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.app.TheApplication
import debug.DebugConfig

/**
 * 广告回调：打印日志、上报事件与收益、记录展示次数，并转发给 listener
 */
class AdEventTracker(val adUnit: AdRequest2) : AdCallback, AdTrackerListener {
    /**
     * Optional downstream listener; every callback except onAdPaid forwards to it.
     */
    var listener: CursorUtil? = null
    /**
     * Set on each successful load. While it is still null, onAdPaid reports fixed network fields
     * instead.
     */
    var mediationInfo: u1f40_2? = null
    var adContent: AnalyticsParams? = null
    var defaultPlacement: String = ""

    /** The scene the events report as their value: the shown ad's scene, else defaultPlacement. */
    val value: String get() = adContent?.scene?.takeIf { it.isNotEmpty() } ?: defaultPlacement

    /** The unit this tracker reports on, read by the event fillers as the ad config (its mode is the placement). */
    val adConfig: AdRequest2 get() = adUnit

    override fun onClose() {
        val msg = "广告关闭 -> " + adUnit.name
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        listener?.onClose()
        AdDailyCounter.recordClose(adUnit.name)
        val content = adContent
        // The delayed task is posted only when the config count is below 3, the config is enabled,
        // the user is not VIP, and the shown ad has a non-null scene.
        if (AdConfigManager.config.count < 3 && AdConfigManager.config.isEnabled) {
            if (!SubscriptionState.vipEnabled && content != null) {
                content.scene?.let { scene ->
                    TheApplication.mainHandler.postDelayed(u3676_2(scene, 8), 300L)
                }
            }
        }
        // A close always triggers a reload, using the same scene-or-default choice as value.
        AdManager.loadByPlacement(adUnit.name, adContent?.scene?.takeIf { it.isNotEmpty() } ?: defaultPlacement)
    }

    override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) {
        mediationInfo = ad.adInfo
        listener?.onAdLoaded(ad, au)
        val msg = "广告加载成功 -> ${au.name} - level ${au.level} - id : ${au.id}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        u30ac_2.ᾴ("ad_req_suc_and", MultiLambda(9, this, au))
    }

    override fun onAdClicked() {
        listener?.onAdClicked()
        val msg = "广告加点击 -> ${adUnit.name}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        val placement = adContent?.scene?.takeIf { it.isNotEmpty() } ?: defaultPlacement
        // If both the scene and defaultPlacement are empty, no click event is sent.
        if (placement.isNotEmpty()) {
            u30ac_2.Å("ad_click_and", placement)
        }
    }

    override fun onAdImpression() {
        val msg = "广告曝光 -> ${adUnit.name} "
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        listener?.onAdImpression()
    }

    override fun onAdPaid(adValue: AdValue2) {
        ReportUtils.reportAdEvent(
            AdEventInfo().apply {
                currencyCode = adValue.currencyCode
                precisionType = adValue.precisionType
                // Without mediation info, networkName is left unset, and admob, Interstitial and
                // the unit's own id are reported.
                mediationInfo?.let {
                    networkName = it.㣑 as String
                    networkClass = it.ழ as String
                    adUnitId = it.㰄 as String
                    adFormat = it.㟐 as String
                } ?: also {
                    networkClass = "admob"
                    adUnitId = adUnit.id
                    adFormat = "Interstitial"
                }
                adName = adUnit.name
                // The raw valueMicros are sent as a string, without conversion.
                valueString = "${adValue.valueMicros}"
                sdkVersion = mediationInfo?.㙶 as String? ?: "22.0.0"
            }
        )
        // The event report above is always sent; logging the revenue also requires adContent.
        adContent ?: return
        InstantReports.logAdRevenue(adValue, adContent!!)
    }

    override fun onAdShown() {
        val msg = "广告展示成功 -> ${adUnit.name}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        // Each successful show counts toward today's total in AdDailyCounter.
        AdDailyCounter.recordShow()
        listener?.onAdShown()
    }

    override fun onAdShowFailed(error: AdError2) {
        val msg = "广告展示失败 -> ${adUnit.name} : ${error.code}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        listener?.onAdShowFailed(error)
        u30ac_2.ᾴ("ad_show_fail_and", MultiLambda(10, error, this))
        // A failed show triggers a reload for the same placement, just as a close does.
        AdManager.loadByPlacement(
            adUnit.name,
            adContent?.scene?.takeIf { it.isNotEmpty() } ?: defaultPlacement
        )
    }

    override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
        listener?.onAdLoadFailed(error, au)
        val msg = "广告加载失败 -> ${au.name} - msg ${error.message} ${error.code} - id : ${au.id}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        u30ac_2.ᾴ("ad_fail_and", MapFiller(this, error, au, 3))
    }
}
