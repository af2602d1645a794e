/*
 * Controls a native ad slot on the play screen through a view binding, whose root frame is shown
 * or hidden and whose inner container hosts the ad. showNativeAd decides whether to show, sets
 * root visibility to match, and only then clears the container and asks AdManager to place the
 * "nativePlay" ad with analytics parameters. hideNativeAd undoes this, and isNetworkAvailable is
 * the connectivity check used in the decision.
 */
package app.nativead

import app.account.SubscriptionState
import app.ads.AdCache
import app.ads.AdManager
import app.brilanix.BrilaNixLoader as NativeAd
import app.player2.AnalyticsParams
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.FrameLayout
import api.ApiHost
import com.quadevik.player.app.TheApplication
import common.FragmentNativePlayBinding

class NativePlayController(@JvmField val binding: FragmentNativePlayBinding) {

    @JvmField
    var shown = false

    /**
     * Root visibility is set from the decision before any ad work, and the container is cleared
     * and filled only when showing. userId and linkId must be non-null on that path, while a null
     * platform becomes an empty string. If placement fails, the root is hidden again and false is
     * returned.
     */
    fun showNativeAd(userId: String?, linkId: String?, platform: String?): Boolean {
        val context = TheApplication.instance
        val shouldShow = if (context != null) {
            val vipEnabled = SubscriptionState.vipEnabled
            // The flag is read, but the ad branch is never taken.
            if (false) {
                if (!isNetworkAvailable(context)) false
                else {
                    val ad = AdCache.getRewardAd("nativePlay")
                    if (ad != null) (ad.ad as NativeAd).refreshing else false
                }
            } else false
        } else false

        (binding.root as FrameLayout).setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
        if (!shouldShow) return false

        val container = binding.layoutContainer as FrameLayout
        container.removeAllViews()
        val analyticsParams = AnalyticsParams("", "", ApiHost.defaultHost).apply {
            scene = "play_native_pause"
            this.userId = userId!!
            this.linkId = linkId!!
            assignPlatform(platform ?: "")
        }
        val success = AdManager.showBannerInContainer(container, "nativePlay", analyticsParams)
        if (!success) {
            (binding.root as FrameLayout).setVisibility(View.GONE)
        }
        return success
    }

    /**
     * Resets the flag, drops any ad views from the container and hides the root, whatever state
     * the controller was in.
     */
    fun hideNativeAd() {
        shown = false
        (binding.layoutContainer as FrameLayout).removeAllViews()
        (binding.root as FrameLayout).setVisibility(View.GONE)
    }

    /**
     * True only when there is an active network whose info reports it available. No active
     * network, or any exception from the lookup, gives false.
     */
    private fun isNetworkAvailable(ctx: Context): Boolean {
        return try {
            val connectivityManager = ctx.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo?.isAvailable ?: false
        } catch (e: Exception) {
            false
        }
    }
}
