/*
 * Serves rewarded ads from one of two SDKs, chosen by the constructor. kind 0 uses a MAX rewarded
 * ad and keeps the MaxAdNetwork in params; kind 1 uses a TopOn reward video and keeps the
 * constructor's request in params. The untyped ad field holds whichever ad load created, and every
 * method casts it according to kind. The stored ad is cleared on show, and for TopOn adInfo builds
 * a default description when no info has been set.
 */
package app.ads.mediation

import android.app.Activity
import android.content.ContextWrapper
import fullscreen.RewardedAdProvider
import adcallback.AdCallback
import adevents.AdTrackerListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.firebase.messaging.AdInfo
import com.moloco.sdk.internal.u1ec7_2 as TopOnAdNetwork
import com.torvolia.rewardvideo.api.TURewardVideoAd
import io.bidmachine.media3.exoplayer.u37d0_2 as DispatchingCallback
import adunit.AdError2
import adunit.AdRequest2
import rewards.TopOnRewardListener

class RewardedAdAdapter : RewardedAdProvider {

    // 0: Max rewarded ad, otherwise TopOn rewarded video
    @JvmField
    val kind: Int
    @JvmField
    val params: Any
    @JvmField
    var listener: AdTrackerListener? = null
    @JvmField
    var errorListener: AdCallback? = null
    @JvmField
    var info: AdInfo? = null
    @JvmField
    var ad: Any? = null

    constructor(factory: MaxAdNetwork) {
        this.kind = 0
        this.params = factory
    }

    /**
     * The request kept here is the one adInfo reports for TopOn, even if load is later called with
     * another request.
     */
    constructor(factory: TopOnAdNetwork, unit: AdRequest2) {
        this.kind = 1
        this.params = unit
    }

    override fun isReady(): Boolean {
        return when (kind) {
            // A null ad gives false for either kind through the nullable cast.
            0 -> (ad as MaxRewardedAd?)?.isReady == true
            else -> (ad as TURewardVideoAd?)?.isAdReady == true
        }
    }

    override fun show(activity: Activity) {
        when (kind) {
            0 -> {
                val current = ad as MaxRewardedAd?
                if (current != null) {
                    current.showAd()
                }
                ad = null
            }

            else -> {
                // With no ad loaded it returns at once and leaves the field untouched.
                val rewardAd = ad as TURewardVideoAd? ?: return
                if (rewardAd.isAdReady) {
                    rewardAd.show(activity)
                }
                // The ad is dropped even when it was not ready and so was not shown, which forces
                // a fresh load.
                ad = null
            }
        }
    }

    override fun setListener(listener: AdTrackerListener) {
        // Both branches store the listener the same way, so kind makes no difference here.
        when (kind) {
            0 -> this.listener = listener
            else -> this.listener = listener
        }
    }

    override fun load(wrapper: ContextWrapper, adUnit: AdRequest2) {
        when (kind) {
            0 -> {
                if (wrapper !is Activity) {
                    errorListener?.onAdLoadFailed(AdError2("context must activity", 0), adUnit)
                    return
                }
                val ad = MaxRewardedAd.getInstance(adUnit.unitId)
                ad.setListener(MaxRewardedListener(this, adUnit))
                ad.setRevenueListener(DispatchingCallback(this, 23))
                // The MAX ad is stored before loading starts, while the TopOn ad below is stored
                // only after load() has been called.
                this.ad = ad
                ad.loadAd()
            }

            else -> {
                if (wrapper !is Activity) {
                    errorListener?.onAdLoadFailed(AdError2("context must activity", 0), adUnit)
                    return
                }
                // The TopOn ad is built with the Activity that passed the check above.
                val ad = TURewardVideoAd(wrapper, adUnit.unitId)
                ad.setAdListener(TopOnRewardListener(this, 21))
                ad.setAdRevenueListener(DispatchingCallback(this, 27))
                ad.load()
                this.ad = ad
            }
        }
    }

    /**
     * When info is still null for TopOn, a new AdInfo is built on every call and is not saved into
     * info.
     */
    override val adInfo: AdInfo? get() {
        return when (kind) {
            0 -> info
            else -> info ?: AdInfo(
                "topon", (params as AdRequest2).unitId
            ).apply {
                networkName = "topon"
                sdkVersion = "6.4.88"
                format = "Reward"
            }
        }
    }

    override fun setLoadCallback(listener: AdCallback) {
        when (kind) {
            0 -> errorListener = listener
            else -> errorListener = listener
        }
    }
}
