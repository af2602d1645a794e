package app.ads.mediation

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.firebase.messaging.u1f40_2
import io.bidmachine.media3.exoplayer.u37d0_2
import adunit.AdRequest2
import nativeevents.AdRenderListener
import nativeevents.AdTrackerListener
import nativead.NativeAdHandle
import nativead.NativeAdLoader

/**
 * Native ad view built from the layout and view ids supplied by render; isReady turns true only
 * once adView has been assigned.
 */
class MaxNativeAd(adapter: MaxAdNetwork, @JvmField val render: NativeAdLoader):
    NativeAdHandle {
    @JvmField var renderListener: AdTrackerListener? = null
    @JvmField var adInfo2: u1f40_2? = null
    @JvmField var ad: MaxAd? = null
    @JvmField var adView: MaxNativeAdView? = null
    @JvmField var callback: AdRenderListener? = null

    override fun isReady(): Boolean {
        return adView != null
    }

    override fun show(ctx: Context, parent: ViewGroup) {
        // Does nothing until a view exists; onRendered fires after render is handed the view.
        val adView = adView ?: return
        render.render(adView, parent)
        callback?.onRendered()
    }

    override fun setRenderListener(listener: AdTrackerListener) {
        this.renderListener = listener
    }

    override fun getAdInfo(): u1f40_2? {
        return adInfo2
    }

    override fun load(context: Context, adUnit: AdRequest2) {
        val instance =
            MaxNativeAdLoader(adUnit.adUnitId)
        instance.setRevenueListener(u37d0_2(this, 21))
        instance.setNativeAdListener(MaxNativeAdListener(this, adUnit, instance))
        val builder =
            MaxNativeAdViewBinder.Builder(render.layoutId)
                .setTitleTextViewId(render.titleId)
                .setBodyTextViewId(render.bodyId)
                .setIconImageViewId(render.iconId)
                .setCallToActionButtonId(render.ctaId)
        // A mediaId of 0 means the layout has no media container, so the binder is left without
        // one.
        if (render.mediaId != 0) {
            builder.setMediaContentViewGroupId(render.mediaId)
        }
        // The view built here is not stored in adView by this method, and the loader is not
        // started here.
        MaxNativeAdView(builder.build(), context)
    }

    override fun setCallback(listener: AdRenderListener) {
        this.callback = listener
    }

}
