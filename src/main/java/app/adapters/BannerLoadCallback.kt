package app.adapters

import adunit.AdError2
import adunit.AdRequest2
import android.content.Context
import android.util.Log
import androidx.work.u38d1_2
import app.ads.AdCache
import app.brilanix.BrilaNixLoader
import brilanix.BannerListener
import brilanix.BrilaNixAd
import com.facebook.appevents.u30ac_2
import debug.DebugConfig
import nativead.NativeAdHandle
import nativead.NativeAdLoader

/**
 * What one banner, MREC or native request of a [BrilaNixLoader] reports back: a load ends the
 * loader's loading (the ad stays its current ad, or goes to AdCache for the list rows) and posts
 * the callback its tracker keeps, a failure makes the loader try its next request, a click is
 * counted for the loader's placement.
 */
class BannerLoadCallback(
    @JvmField val loader: BrilaNixLoader,
    @JvmField val request: AdRequest2,
    @JvmField val context: Context,
    @JvmField val nativeLoader: NativeAdLoader?,
) : BannerListener {
    /** As a list's paging callback: the list holder its pages go to, and who hears that they changed. */
    @JvmField
    var target: Any? = null

    @JvmField
    var onChanged: ((Int) -> Unit)? = null

    /** The loader that owns this request. */
    val owner: BrilaNixLoader
        get() = loader

    override fun onLoaded(ad: BrilaNixAd) {
        loader.loading = false
        loader.mainHandler.removeCallbacks(loader.timeoutRunnable)
        // The list rows read their native ads from AdCache, so the loader lets go of one it loaded.
        if (ad is u38d1_2 && request.key == "nativeList") {
            AdCache.putAd(request.key, ad.㰄 as NativeAdHandle, request.timeout)
            loader.currentAd = null
        }
        loader.failureCallback?.callback?.let { loader.mainHandler.post(it) }
        if (DebugConfig.enabled) {
            Log.i("network_disk", "brilanix loaded -> ${request.name} - id : ${request.id}")
        }
    }

    override fun onFailed(error: AdError2) {
        loader.loadNext(context, nativeLoader, error)
    }

    fun onError(error: AdError2) {
        onFailed(error)
    }

    override fun onClick() {
        val placement = loader.failureCallback?.adContent ?: ""
        if (placement.isNotEmpty()) {
            u30ac_2.Å("ad_click_and", placement)
        }
    }

    fun onClicked() {
        onClick()
    }

    companion object {
        /** Tells [callback]'s listener that its list changed from [position] on. */
        @JvmStatic
        fun notifyChanged(callback: BannerLoadCallback, position: Int) {
            callback.onChanged?.invoke(position)
        }
    }
}
