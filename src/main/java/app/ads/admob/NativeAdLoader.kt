/*
 * Loads a single native ad through the Google Mobile Ads AdLoader and renders it into a caller's
 * container, using view ids supplied by a NativeAdViewBinder. load hands this loader and the ad
 * unit to the callback objects it registers. isReady only checks whether nativeAd is set, so show
 * just logs or returns until something assigns that field. show wraps the inflated layout in a
 * NativeAdView, registers and fills each view it finds, and binds the ad last.
 */
package app.ads.admob

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.u1f40_2
import com.moloco.sdk.internal.u1ec7_2

import adevents.AdListener as AdStateListener
import adevents.AdTrackerListener
import adunit.AdRequest2
import engine.AdEngine
import nativead.NativeAdHandle
import nativead.NativeAdViewBinder

class NativeAdLoader(
    factory: u1ec7_2,
    render: NativeAdViewBinder
) : NativeAdHandle {

    @JvmField
    var loading: Boolean = false
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var adListener: AdStateListener? = null
    @JvmField
    var eventListener: AdTrackerListener? = null
    @JvmField
    var metadata: u1f40_2? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val renderer: NativeAdViewBinder = render

    override fun isReady(): Boolean {
        return nativeAd != null;
    }

    override fun show(context: Context, adContainerView: ViewGroup) {
        // A local copy keeps the smart cast valid for the rest of the method, even though the
        // field is mutable.
        val nativeAd = nativeAd
        if (nativeAd == null) {
            // The error is logged only when AdEngine.LOGGING_ENABLED is set; either way the method
            // returns without rendering.
            if(AdEngine.LOGGING_ENABLED) {
                Log.e("network_disk", "native is null 请先加载数据")
            }
            return
        }
        val nativeAdView = NativeAdView(context)
        // The binder receives the ad view and the container before inflation, and the inflated
        // layout is then added as the ad view's only child here.
        renderer.attachView(nativeAdView,adContainerView )
        val layout = renderer.inflateAdView(context, nativeAdView)

        nativeAdView.addView(layout)

        // Any lookup returns null when the layout lacks that id, and the blocks below then skip
        // that asset or hide its view.
        val headIdView = layout.findViewById<TextView>(renderer.getTitleViewId())
        val bodyIdView = layout.findViewById<TextView>(renderer.getOptionalViewId())
        val cmdIdView = layout.findViewById<TextView>(renderer.getCallToActionViewId())
        val appIconIdView = layout.findViewById<ImageView>(renderer.getPreviewViewId())
        val mediaIdView = layout.findViewById<ViewGroup>(renderer.getMediaViewId())
        val ratingIdView = layout.findViewById<View>(0)
        val priceIdView = layout.findViewById<View>(renderer.getReservedViewId())

        // Registering Views (Headline text view)
        if (headIdView != null) {
            nativeAdView.headlineView = headIdView
            // A null headline becomes an empty string, so the view never keeps text from a
            // previous show.
            headIdView.text = (nativeAd.headline ?: "")
        }

        if (priceIdView != null) {
            // The price view is registered but not filled with text here.
            nativeAdView.priceView = priceIdView
        }

        if (bodyIdView != null) {
            nativeAdView.bodyView = bodyIdView
            bodyIdView.text = (nativeAd.body ?: "")
        }
        // The rating is only shown for a positive star rating
        if (ratingIdView != null && ratingIdView is RatingBar) {
            if (nativeAd.starRating != null && nativeAd.starRating!! > 0) {
                ratingIdView.rating = nativeAd.starRating!!.toFloat()
                nativeAdView.starRatingView = ratingIdView
            } else {
                ratingIdView.visibility = View.GONE
            }
        } else if (ratingIdView != null) {
            ratingIdView.visibility = View.GONE
        }

        if (cmdIdView != null) {
            nativeAdView.callToActionView = cmdIdView
            cmdIdView.text = (nativeAd.callToAction ?: "")
        }


        if (appIconIdView != null) {
            nativeAdView.iconView = appIconIdView
            // The icon view is registered even when the ad has no icon, and is hidden in that
            // case.
            if (nativeAd.icon != null) {
                appIconIdView.setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                appIconIdView.visibility = View.GONE
            }

        }

        if (mediaIdView != null) {
            // Earlier children are cleared so that repeated shows do not stack media views.
            mediaIdView.removeAllViews()
            val mediaView = MediaView(context)
            mediaIdView.addView(
                mediaView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            nativeAdView.mediaView = mediaView
            mediaView.setMediaContent(nativeAd.mediaContent)
        }
        // setNativeAd comes last, after every asset view has been registered on the ad view.
        nativeAdView.setNativeAd(nativeAd)

    }

    override fun setEventListener(listener: AdTrackerListener) {
        this.eventListener = listener;
    }

    override fun receiveLp(): AdTrackerListener? = eventListener

    override val adInfo: u1f40_2? get() {
        return metadata
    }

    override fun load(context: Context, unit: AdRequest2) {
        // The ad unit id comes from the request object, and both callbacks receive this loader
        // together with that unit.
        val builder = AdLoader.Builder(context, unit.adUnitId)
        builder.forNativeAd(io.bidmachine.media3.exoplayer.source.u3408_2(10, this,unit))
        builder.withAdListener(com.google.ads.mediation.AdMobNativeAdListener(this,unit))
        val adOpt = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOpt)
        // Uses default native options and an empty AdRequest; the outcome arrives asynchronously
        // through the registered callbacks.
        builder.build().loadAd(AdRequest.Builder().build())
    }

    override fun setAdListener(listener: AdStateListener) {
        this.adListener = listener;
    }
}
