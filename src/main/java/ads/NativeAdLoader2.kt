/*
 * Loads a native ad by trying request units one after another, and reports failure when none
 * remain. loadAd finds the unit's platform in the registry, asks it for a native controller,
 * attaches event and ad listeners, then starts that controller's load. loadNextOrFail takes the
 * next pending unit and calls loadAd again. With no unit left, it clears loading, cancels the
 * timeout task, removes this loader from the cache and notifies loadListener. isReady and show
 * forward to controller.
 */
package ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import app.ad.AdPlatformRegistry
import app.ads.AdCache
import app.login.profile.LoginHelper
import app.player.adapter.DispatchDelegate
import app.viewbridge.HideProgressTask
import com.google.firebase.messaging.u18d0_2
import com.google.firebase.messaging.u1f40_2
import adunit.AdError2
import adunit.AdRequest2
import adevents.AdListener
import nativead.NativeAdHandle
import adevents.AdTrackerListener
import debug.DebugConfig

/**
 * AdLoader for Native Ads.
 */
class NativeAdLoader2 : NativeAdHandle {
    var loadListener: AdListener? = null
    @set:JvmName("assignEventListener")
    var eventListener: AdTrackerListener? = null
    /**
     * Units still to try after the current one fails. They are taken from the front, so list order
     * sets fallback priority.
     */
    var pendingUnits: ArrayList<AdRequest2>? = null
    val handler = Handler(Looper.getMainLooper())
    val timeoutTask = HideProgressTask(this, 15)
    var controller: NativeAdHandle? = null
    var loading = false
    override var adInfo: u1f40_2? = null

    /**
     * Returns false while controller is null, so nothing counts as ready before one is set.
     */
    override fun isReady(): Boolean =
        controller?.isReady() == true

    override fun show(context: Context, container: ViewGroup) {
        controller?.show(context, container)
    }
    override fun setEventListener(listener: AdTrackerListener) {
        eventListener = listener
    }

    override fun receiveLp(): AdTrackerListener? = eventListener

    override fun load(context: Context, adUnit: AdRequest2) {
        // No-op for this loader implementation
    }

    fun loadAd(context: Context, adUnit: AdRequest2, loginHelper: LoginHelper) {
        val loadMsg = "native load -> ${adUnit.placement} - level ${adUnit.level} - id : ${adUnit.id}"
        if (DebugConfig.enabled) Log.i("network_disk", loadMsg)

        val registry = AdPlatformRegistry
        val platformName = adUnit.platform
        val provider = registry.findPlatform(platformName)
        val newController = provider?.createNative(context, adUnit, loginHelper)

        // An unknown platform, or a provider that returns no native, counts as this unit failing,
        // so the next pending unit is tried instead.
        if (newController == null) {
            loadNextOrFail(context, loginHelper, adUnit, AdError2("find platform failed $platformName", 0))
            return
        }

        newController.setEventListener(DispatchDelegate(this, 25))
        newController.setAdListener(u18d0_2(this, adUnit, context, loginHelper))
        newController.load(context, adUnit)
    }

    override fun setAdListener(listener: AdListener) {
        loadListener = listener
    }

    fun loadNextOrFail(
        context: Context,
        loginHelper: LoginHelper,
        lastUnit: AdRequest2,
        error: AdError2
    ) {
        var nextUnit: AdRequest2? = null
        // A null or empty list leaves nextUnit null, which ends the fallback chain below.
        if (!pendingUnits.isNullOrEmpty()) {
            nextUnit = pendingUnits?.removeAt(0)
        }

        if (nextUnit == null) {
            loading = false
            handler.removeCallbacks(timeoutTask)
            AdCache.removeAd(lastUnit.placement, this)

            loadListener?.onAdFailed(error, lastUnit)
            val failMsg = "native loadFailed -> ${error.message}"
            if (DebugConfig.enabled) Log.i("network_disk", failMsg)
        } else {
            loadAd(context, nextUnit, loginHelper)
        }
    }
}
