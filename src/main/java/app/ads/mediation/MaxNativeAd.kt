/*
 * Loads one AppLovin MAX native ad into a layout described by the NativeAdLoader and later
 * attaches it to a parent view. load binds the loader's view IDs into a MaxNativeAdView and passes
 * this object and the loader to MaxNativeAdListenerImpl. isReady and show depend on adView, which
 * load itself never sets. setEventListener stores the tracker listener and receiveLp returns that
 * same listener.
 */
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
import adevents.AdListener as AdRenderListener
import adevents.AdTrackerListener
import nativead.NativeAdHandle
import nativead.NativeAdLoader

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

    /**
     * Does nothing while adView is null. Otherwise render attaches the view and the display is
     * reported to the listener set by setAdListener.
     */
    override fun show(ctx: Context, parent: ViewGroup) {
        val adView = adView ?: return
        render.attachView(adView, parent)
        callback?.onAdDisplayed()
    }

    override fun setEventListener(listener: AdTrackerListener) {
        this.renderListener = listener
    }

    override fun receiveLp(): AdTrackerListener? = renderListener

    override val adInfo: u1f40_2? get() {
        return adInfo2
    }

    override fun load(context: Context, adUnit: AdRequest2) {
        val instance =
            MaxNativeAdLoader(adUnit.adUnitId)
        instance.setRevenueListener(u37d0_2(this, 21))
        instance.setNativeAdListener(MaxNativeAdListenerImpl(this, adUnit, instance))
        // Body text is bound to getOptionalViewId and the icon to getPreviewViewId.
        val builder =
            MaxNativeAdViewBinder.Builder(render.getNativeAdLayoutId())
                .setTitleTextViewId(render.getTitleViewId())
                .setBodyTextViewId(render.getOptionalViewId())
                .setIconImageViewId(render.getPreviewViewId())
                .setCallToActionButtonId(render.getCallToActionViewId())
        // A media view ID of 0 means the layout has no media area, so none is bound.
        if (render.getMediaViewId() != 0) {
            builder.setMediaContentViewGroupId(render.getMediaViewId())
        }
        // The view built here is not stored in adView by this method; the listener stores the
        // view the loader hands back.
        instance.loadAd(MaxNativeAdView(builder.build(), context))
    }

    override fun setAdListener(listener: AdRenderListener) {
        this.callback = listener
    }

}
