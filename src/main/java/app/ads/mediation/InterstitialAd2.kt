/*
 * Wraps one interstitial backed either by an AppLovin MAX MaxInterstitialAd (kind 0) or by a
 * TUInterstitial (kind 1), chosen once by which constructor runs. Every method branches on kind
 * and casts the shared ad field to that branch's type, so ad must only be filled by load on the
 * same instance. The usual order is setLoadCallback and setListener, then load, then isReady and
 * show. show clears ad, so each display needs a fresh load. adInfo returns the stored u1f40_2 or,
 * for kind 1, builds a default one.
 */
package app.ads.mediation

import android.app.Activity
import android.content.ContextWrapper
import adcallback.AdCallback
import adevents.AdTrackerListener
import app.adapters.MultiHandler as AdListenerAdapter
import app.filetype.MultiFactory
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.messaging.u1f40_2
import com.moloco.sdk.internal.u1ec7_2
import com.torvolia.interstitial.api.TUInterstitial
import io.bidmachine.media3.exoplayer.u37d0_2
import adunit.AdRequest2
import adunit.AdError2
import fullscreen.InterstitialAdProvider
import interstitials.MaxInterstitial

class InterstitialAd2 : InterstitialAdProvider, MaxInterstitial {
    @JvmField var listener: AdTrackerListener? = null
    @JvmField var callback: AdCallback? = null
    @JvmField var adInfo2: u1f40_2? = null
    @JvmField var ad: Any? = null

    // what the MAX listener (MultiHandler kind 15) reports to and fills in
    override val adCallback: AdCallback? get() = callback
    override var loadedInfo: u1f40_2? get() = adInfo2; set(value) { adInfo2 = value }

    // 0: AppLovin MAX interstitial, 1: TopOn interstitial
    @JvmField val kind: Int

    // the MAX factory, or the ad unit for TopOn
    @JvmField val owner: Any

    /**
     * Kind 1 keeps unit as owner, which adInfo reads for its ad unit id; factory is not kept.
     */
    constructor(factory: u1ec7_2, unit: AdRequest2) {
        kind = 1
        owner = unit
    }

    constructor(factory: MaxAdNetwork) {
        kind = 0
        owner = factory
    }

    /**
     * Returns false while nothing is loaded or after show has cleared ad; otherwise it asks the
     * SDK object.
     */
    override fun isReady(): Boolean {
        return when (kind) {
            0 -> {
                val ad = ad as MaxInterstitialAd?
                ad != null && ad.isReady()
            }
            else -> {
                val interstitial = ad as TUInterstitial?
                interstitial != null && interstitial.isAdReady()
            }
        }
    }

    override fun show(activity: Activity) {
        when (kind) {
            0 -> {
                // For MAX the ad is shown once and dropped, so a later isReady returns false until
                // load runs again.
                if (ad as MaxInterstitialAd? != null) {
                    (ad as MaxInterstitialAd).showAd()
                }
                ad = null
            }
            else -> {
                val interstitial = ad as TUInterstitial?
                if (interstitial != null) {
                    // A non-null TUInterstitial is cleared below whether or not it was ready, so
                    // calling show before loading finishes discards that load.
                    if (interstitial.isAdReady()) {
                        interstitial.show(activity)
                    }
                    ad = null
                }
            }
        }
    }

    override fun setListener(listener: AdTrackerListener) {
        this.listener = listener
    }

    override fun load(ctx: ContextWrapper, adUnit: AdRequest2) {
        when (kind) {
            0 -> {
                // Only kind 0 needs an Activity. With any other context the failure goes to
                // callback, and nothing is reported if setLoadCallback has not run.
                if (ctx !is Activity) {
                    callback?.onAdLoadFailed(AdError2("context must activity", 0), adUnit)
                } else {
                    // The MAX ad is stored before its load starts, unlike the TopOn branch, which
                    // calls load before storing.
                    val ad = MaxInterstitialAd(adUnit.adUnitId)
                    ad.setListener(AdListenerAdapter(15, this, adUnit))
                    ad.setRevenueListener(u37d0_2(this, 20))
                    this.ad = ad
                    ad.loadAd()
                }
            }
            else -> {
                val interstitial = TUInterstitial(ctx, adUnit.adUnitId)
                interstitial.setAdListener(MultiFactory(this, 25))
                interstitial.setAdRevenueListener(u37d0_2(this, 26))
                interstitial.load()
                ad = interstitial
            }
        }
    }

    /**
     * For kind 1 with nothing stored, each call returns a new u1f40_2 built from the owner's ad
     * unit id, and it is not kept in adInfo2.
     */
    override val adInfo: u1f40_2? get() {
        return when (kind) {
            0 -> adInfo2
            else -> {
                var info = adInfo2
                if (info == null) {
                    info = u1f40_2("topon", (owner as AdRequest2).adUnitId)
                    info.㣑 = "topon"
                    info.㙶 = "6.4.88"
                    info.㟐 = "Interstitial"
                }
                info
            }
        }
    }

    override fun setLoadCallback(callback: AdCallback) {
        this.callback = callback
    }

}
