/*
 * Works through a queue of ad requests one at a time, creating a banner or native ad for each
 * through the registered platform and starting its load. loadAd picks the platform and format.
 * When an ad is created, loadAd attaches a failure callback and a BannerLoadCallback; otherwise it
 * falls back to loadNext. loadNext pops the head of pendingRequests and calls loadAd. When nothing
 * is left, loadNext clears loading and currentAd, cancels the timeout on the main-thread handler
 * and reports the last error through failureCallback.
 */
package app.brilanix

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.u38d1_2
import app.ad.AdPlatformRegistry
import app.adapters.AdFailureCallback
import app.adapters.BannerLoadCallback
import adunit.AdError2
import adunit.AdRequest2
import app.ads.ErrorParamsMapper as AdEventParamsBuilder
import app.ads.AdValueTracker
import debug.DebugConfig
import nativead.NativeAdLoader
import billing.LogMessageBuilder
import brilanix.BrilaNixAd
import com.facebook.appevents.u30ac_2
import io.bidmachine.media3.ui.u41e9_2

class BrilaNixLoader {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * removeCallbacks matches by instance, so the cancel in loadNext only takes effect if this
     * same object is the one posted to mainHandler.
     */
    val timeoutRunnable = u41e9_2(this, 14)
    var loadCallback: AdValueTracker? = null
    var failureCallback: AdValueTracker? = null
    var currentAd: BrilaNixAd? = null
    /**
     * Elements are stored as Any but read back as AdRequest2, so anything else in the list throws
     * ClassCastException in loadNext. Requests are served from the front.
     */
    var pendingRequests: ArrayList<Any>? = null
    var loading = false
    var retryPending = false
    var refreshing = false

    // Tries the next queued request; reports the failure once the queue is empty.
    fun loadNext(context: Context, nativeLoader: NativeAdLoader?, error: AdError2) {
        val pendingList: ArrayList<Any>? = pendingRequests
        // With two queued requests, three successive failures load the first request, then the
        // second, then find the list empty; only the third error is reported. A null list behaves
        // like an empty one.
        val nextRequest: AdRequest2? = if (pendingList == null || pendingList.isEmpty()) null else pendingList.removeAt(0) as AdRequest2
        if (nextRequest == null) {
            loading = false
            currentAd = null
            mainHandler.removeCallbacks(timeoutRunnable)
            failureCallback?.let { report ->
                val adUnit = report.adUnit
                val msg = LogMessageBuilder.build(
                    StringBuilder("广告加载失败 -> ").append(adUnit.name).append(" - msg ").append(error.message)
                        .append(' ').append(error.code).append(" - id : "),
                    adUnit.id,
                    "msg"
                )
                if (DebugConfig.enabled) {
                    Log.i("network_disk", msg)
                }
                val placement = report.adContent
                // The analytics event is sent only for a non-empty adContent, while the debug log
                // above is written whenever DebugConfig is enabled.
                if (placement.length > 0) {
                    u30ac_2.ᾴ("ad_fail_and", AdEventParamsBuilder(placement, error, 0))
                }
            }
            if (DebugConfig.enabled) {
                Log.i("network_disk", "brilanix loadFailed ->")
            }
        } else {
            loadAd(context, nextRequest, nativeLoader)
        }
    }

    fun loadAd(context: Context, request: AdRequest2, nativeLoader: NativeAdLoader?) {
        val message = LogMessageBuilder.build(
            StringBuilder("brilanix load -> ").append(request.name).append(" - level ")
                .append(request.level).append(" - id : "),
            request.id,
            "msg"
        )
        if (DebugConfig.enabled) {
            Log.i("network_disk", message)
        }
        val platforms = AdPlatformRegistry.platforms
        val findPlatform = AdPlatformRegistry.findPlatform(request.network)
        val format = request.format
        // Format names are compared ignoring case, so "banner_mrec" creates a banner with isMrec
        // set, and "native" goes to createNative.
        val isMrec = "Banner_MREC".equals(format, ignoreCase = true)
        val banner: BrilaNixAd? = if ("Banner".equals(format, ignoreCase = true) || isMrec) {
            findPlatform?.createBanner(context, request, isMrec)
        } else {
            if ("Native".equals(format, ignoreCase = true) && findPlatform != null) {
                // nativeLoader is asserted non-null only on the native path, so a null loader
                // throws NullPointerException here but is allowed for banners.
                val nativeUnit = findPlatform.createNative(context, request, nativeLoader!!)
                if (nativeUnit != null) u38d1_2(nativeUnit, request) else null
            } else {
                null
            }
        }

        // An unknown format, a network with no registered platform, or a platform that returns
        // null all end up here. Each loadNext call removes one request, so this mutual recursion
        // stops once the queue is empty.
        if (banner == null) {
            loadNext(context, nativeLoader, AdError2("${request.name} ${request.id} $format not support", 20))
            return
        }

        // The callback and listener are attached, and currentAd is set, before load(context) runs,
        // so any result that load reports, even a synchronous one, reaches this loader.
        banner.setCallback(AdFailureCallback(this, 16))
        currentAd = banner
        val callback = BannerLoadCallback(this, request, context, nativeLoader)
        banner.setListener(callback)
        banner.load(context)
    }
}
