/*
 * Holds one list row whose FrameLayout payload hosts a native ad, and draws a cached ad into it on
 * demand. showNativeAd skips VIP users, builds a placement binding and analytics parameters from
 * the row's scene, channel, file and platform values, then takes a ready ad for the placement from
 * AdCache. When none is ready it reports the failure and asks AdManager to load one for that
 * placement. The channelId, fileId and platform fields are copied at call time, so they must be
 * set before showNativeAd runs.
 */
package app.landpage

import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.SubscriptionState
import app.adapter.CallbackDispatcher
import app.ads.AdCache
import app.ads.AdEventListener
import app.ads.AdManager
import app.dispatch.TaggedDispatcher
import app.player2.AnalyticsParams
import callbacks.PurchaseCallback
import api.ApiHost
import debug.DebugConfig
import nativead.NativeAdHandle as NativeAd
import app.viewbridge.HideProgressTask
import render.ProgressLayoutBinding

/**
 * 广告布局ViewHolder。
 */
class NativeAdViewHolder(
    val binding: TaggedDispatcher,
    private val scene: String
) : RecyclerView.ViewHolder(binding.payload as FrameLayout) {

    var adRequest: CallbackDispatcher? = null

    var channelId = ""

    var fileId = ""

    var platform = ""

    val onRenderTask = HideProgressTask(this, 18)

    /** Whether an ad is already drawn in this row. */
    fun hasAd(): Boolean = (binding.payload as FrameLayout).childCount > 0

    /**
     * 渲染并尝试展示广告布局。
     */
    fun showNativeAd(): Boolean {
        val itemRoot = binding.payload as FrameLayout
        val dialogManager = AdManager
        // VIP users get true here without any ad being drawn.
        if (SubscriptionState.vipEnabled) {
            return true
        }

        val bridge = ProgressLayoutBinding().apply {
            root = itemRoot
            placement = ""
            placement = "nativeList"
        }

        // The analytics parameters carry this row's context so the ad's events and the show
        // counters can be grouped by scene.
        val analyticsParams = AnalyticsParams("", "", ApiHost.host).apply {
            scene = this@NativeAdViewHolder.scene
            channelId = this@NativeAdViewHolder.channelId
            fileId = this@NativeAdViewHolder.fileId
            platform = this@NativeAdViewHolder.platform
        }

        val hostActivity = itemView.context
        var shown = false

        if (SubscriptionState.vipEnabled) {
            if (DebugConfig.enabled) {
                Log.i("network_disk", "当前用户是vip 不用展示广告")
            }
            return false
        }

        com.facebook.appevents.u30ac_2.Å("ad_need_show_and", analyticsParams.scene)
        val placement = bridge.placement
        // A null result means no ad is ready, which leaves shown false and leads to the failure
        // report and the load request below.
        val cachedAd = AdCache.getReadyAd(placement)
        if (cachedAd == null) {
            if (DebugConfig.enabled) {
                Log.i("network_disk", "展示native 广告失败 没有缓存好的广告")
            }
        } else {
            val nativeAd = cachedAd.ad as NativeAd
            val listener = nativeAd.receiveLp()
            // Only an AdEventListener receives the analytics parameters; any other listener is
            // left as it is.
            if (listener is AdEventListener) {
                listener.placement = analyticsParams
            }
            nativeAd.show(hostActivity, itemRoot)
            // The shown ad is dropped from the cache for this placement after being drawn into
            // itemRoot.
            AdCache.removeAd(placement, nativeAd)
            shown = true
        }

        if (shown) {
            com.facebook.appevents.u30ac_2.Å("ad_show_placement_and", analyticsParams.scene)
        } else {
            val purchaseCallback = PurchaseCallback(13)
            com.facebook.appevents.u30ac_2.ᾴ("ad_show_fail_and", purchaseCallback)
        }

        if (!shown) {
            // Requesting a load on failure lets a later call for the same placement find a ready
            // ad.
            dialogManager.loadByPlacement(bridge.placement, analyticsParams.scene)
        }

        return shown
    }
}
