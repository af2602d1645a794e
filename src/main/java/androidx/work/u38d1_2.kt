package androidx.work

import adevents.AdListener
import adevents.AdTrackerListener
import adunit.AdError2
import adunit.AdRequest2
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import app.cache.disk.CacheEntry
import app.cache.disk.DiskCache
import brilanix.BannerListener
import brilanix.BrilaNixAd
import com.google.firebase.messaging.u1f40_2
import debug.DebugConfig
import nativead.NativeAdHandle

/**
 * Two roles, by what it was built with:
 * - an edit of one disk-cache entry: [㰄] is the [CacheEntry], [㟐] its [DiskCache]. It ends once,
 *   by [ガ] (commit) or [ᣐ];
 * - a native ad shown in a banner slot (the banner loader's native requests): [㰄] is the
 *   [NativeAdHandle], [㟐] its [AdRequest2].
 */
class u38d1_2(
    @JvmField val 㰄: Any?,
    @JvmField val 㟐: Any?,
) : BrilaNixAd {
    private var done = false

    /** Commits the written files to the entry. */
    fun ガ() = ᣐ(true)

    /** Ends the edit, keeping what was written when [success], dropping it otherwise. */
    fun ᣐ(success: Boolean) {
        val cache = 㟐 as DiskCache
        synchronized(cache) {
            check(!done) { "edit already ended" }
            if ((㰄 as CacheEntry).currentEditor === this) {
                cache.completeEdit(this, success)
            }
            done = true
        }
    }

    private val nativeAd: NativeAdHandle get() = 㰄 as NativeAdHandle

    override fun attachContainer(container: FrameLayout) = nativeAd.show(container.context, container)

    override fun getAdInfo(): u1f40_2? = nativeAd.adInfo

    override fun setCallback(listener: AdTrackerListener) = nativeAd.setEventListener(listener)

    override fun load(ctx: Context) = nativeAd.load(ctx, 㟐 as AdRequest2)

    /** The native ad's load result and clicks go to [listener] as the banner's. */
    override fun setListener(listener: BannerListener) {
        nativeAd.setAdListener(object : AdListener {
            override fun onAdLoaded(handle: NativeAdHandle, adUnit: AdRequest2) = listener.onLoaded(this@u38d1_2)

            override fun onAdFailed(error: AdError2, adUnit: AdRequest2) = listener.onFailed(error)

            override fun onAdClick() = listener.onClick()

            override fun onAdDisplayed() = log("displayed")

            override fun onClose() = log("closed")
        })
    }

    private fun log(event: String) {
        if (DebugConfig.enabled) {
            Log.i("network_disk", "native banner $event -> ${(㟐 as AdRequest2).name}")
        }
    }
}
