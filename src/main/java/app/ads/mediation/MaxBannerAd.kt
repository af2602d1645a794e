/*
 * Shows one AppLovin MAX banner or MREC view inside a FrameLayout supplied by the host. load
 * creates the MaxAdView with this object as its listener and starts loading. onAdLoaded marks it
 * loaded, records a u1f40_2 for the ad and tells the BannerLoadCallback set through setListener.
 * attachContainer places the view only while loaded is true, so the view appears only if
 * attachContainer runs after loading succeeds.
 */
package app.ads.mediation

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import brilanix.BannerListener
import brilanix.BrilaNixAd
import app.brilanix.BrilaNixLoader
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.firebase.messaging.u1f40_2
import io.bidmachine.media3.exoplayer.u37d0_2
import adevents.AdTrackerListener
import app.adapters.BannerLoadCallback
import adunit.AdError2
import adunit.AdRequest2
import app.ads.AdValueTracker

class MaxBannerAd(adapter: MaxAdNetwork, @JvmField val adUnit: AdRequest2, @JvmField val mrec: Boolean) :
    BrilaNixAd, MaxAdViewAdListener {
    @JvmField var container: FrameLayout? = null
    @JvmField var listener: BannerLoadCallback? = null
    @JvmField var adCallback: AdTrackerListener? = null
    @JvmField var adInfo2: u1f40_2? = null
    @JvmField var loaded: Boolean = false
    @JvmField var adView: MaxAdView? = null

    override fun attachContainer(container: FrameLayout) {
        this.container = container
        // Before loading finishes only the container is kept; onAdLoaded does not touch it.
        if (loaded) {
            val adView = adView
            if (adView != null) {
                // Clearing first keeps a single ad view in the container when it is attached
                // again.
                if (container.childCount != 0) {
                    container.removeAllViews()
                }
                container.addView(adView)
            }
        }
    }

    override fun getAdInfo(): u1f40_2? {
        return adInfo2
    }

    override fun setCallback(listener: AdTrackerListener) {
        adCallback = listener
    }

    override fun load(ctx: Context) {
        // Each call builds a new MaxAdView and overwrites adView.
        adView = if (mrec) {
            MaxAdView(adUnit.adUnitId, MaxAdFormat.MREC, ctx)
        } else {
            MaxAdView(adUnit.adUnitId, ctx)
        }.apply {
            setListener(this@MaxBannerAd)
            // An MREC is a fixed 300x250 dp box centred horizontally, for example 600x500 px at
            // density 2. A banner spans the parent's width (-1 is MATCH_PARENT) at 50 dp high.
            if (mrec) {
                val width = AppLovinSdkUtils.dpToPx(ctx, 300)
                val heightPx = AppLovinSdkUtils.dpToPx(ctx, 250)
                val params = FrameLayout.LayoutParams(width, heightPx)
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            } else {
                val heightPx = AppLovinSdkUtils.dpToPx(ctx, 50)
                val params = FrameLayout.LayoutParams(-1, heightPx)
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            }
            setRevenueListener(u37d0_2(this@MaxBannerAd, 19))
            loadAd()
        }

    }

    override fun setListener(listener: BannerListener) {
        // Only a BannerLoadCallback is accepted; any other BannerListener throws
        // ClassCastException.
        this.listener = listener as BannerLoadCallback
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val callback = listener
        if (callback != null) {
            // Casts listener.loader to BrilaNixLoader; any other loader type throws
            // ClassCastException here.
            val value: AdValueTracker? = (callback.loader as BrilaNixLoader).failureCallback
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        val callback = listener
        if (callback != null) {
            val value: AdValueTracker? = (callback.loader as BrilaNixLoader).failureCallback
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        val callback = listener
        if (callback != null) {
            callback.onClick()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val callback = listener
        if (callback != null) {
            val adError = AdError2(error.message, error.code)
            val value: AdValueTracker? = (callback.loader as BrilaNixLoader).failureCallback
            if (value != null) {
                val errorCallback = value.callback
                if (errorCallback != null) {

                }
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        // loaded is set before onLoaded, so a listener that calls attachContainer from that
        // callback gets the view added.
        loaded = true
        adInfo2 = u1f40_2("max", adUnit.adUnitId)
        // With a null ad the network name is recorded as an empty string.
        adInfo2?.㣑 = ad?.networkName?:""
        adInfo2?.㙶 = "13.3.1"
        adInfo2?.㟐 = "Banner"
        listener?.onLoaded(this)
    }

    /**
     * loaded stays false, so attachContainer keeps only the container and adds no view.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val callback = listener
        if (callback != null) {
            callback.onFailed(AdError2(error.message, error.code))
        }
    }

    /**
     * Expand and collapse events are ignored.
     */
    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdCollapsed(ad: MaxAd) {

    }
}
