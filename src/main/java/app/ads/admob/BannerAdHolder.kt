package app.ads.admob

import adevents.AdTrackerListener
import adunit.AdRequest2
import android.content.Context
import android.widget.FrameLayout
import app.adapters.BannerLoadCallback
import app.adlisteners.BannerAdListener
import brilanix.BannerListener
import brilanix.BrilaNixAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.u1f40_2

/**
 * An AdMob banner (or 300x250 MREC) for one ad unit. BannerAdListener reports its load to
 * [loadCallback]; the view goes into a container only after it has loaded.
 */
class BannerAdHolder(@JvmField val request: AdRequest2, @JvmField val mrec: Boolean) : BrilaNixAd {
    @JvmField var loadCallback: BannerLoadCallback? = null
    @JvmField var adCallback: AdTrackerListener? = null
    @JvmField var adValueInfo: u1f40_2? = null
    @JvmField var loaded: Boolean = false
    @JvmField var baseAdView: AdView? = null

    override fun attachContainer(container: FrameLayout) {
        val adView = baseAdView ?: return
        if (!loaded) return
        if (container.childCount != 0) {
            container.removeAllViews()
        }
        container.addView(adView)
    }

    override fun getAdInfo(): u1f40_2? = adValueInfo

    override fun setCallback(listener: AdTrackerListener) {
        adCallback = listener
    }

    override fun load(ctx: Context) {
        val adView = AdView(ctx)
        adView.adUnitId = request.adUnitId
        adView.setAdSize(if (mrec) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
        adView.adListener = BannerAdListener(this, 1)
        adView.onPaidEventListener = PaidEventHandler(this, 1)
        baseAdView = adView
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun setListener(listener: BannerListener) {
        loadCallback = listener as BannerLoadCallback
    }
}
