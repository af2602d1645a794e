/*
 * Bridges a MAX rewarded ad to its RewardedAdAdapter. A load success fills hnd.info and reports
 * the adapter with its ad unit, and the other events map one to one onto hnd.errorListener.
 */
package app.ads.mediation

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.google.firebase.messaging.u1f40_2
import adunit.AdError2
import adunit.AdRequest2

/**
 * Turns MAX rewarded events into hnd.errorListener calls; each event is dropped while that callback is
 * null.
 */
class MaxRewardedListener(val hnd: RewardedAdAdapter, val adUnit: AdRequest2) : MaxRewardedAdListener {
    override fun onAdLoaded(p0: MaxAd?) {
        // A fresh u1f40_2 is stored before onAdLoaded, so the listener can already read hnd.info.
        // A null ad records an empty network name.
        hnd.info = u1f40_2("max", adUnit.adUnitId)
        hnd.info?.㣑 = p0?.networkName?:""
        hnd.info?.㙶 = "13.3.1"
        hnd.info?.㟐 = "Reward"
        hnd.errorListener?.onAdLoaded(hnd, adUnit)
    }

    override fun onAdDisplayed(p0: MaxAd) {
        hnd.errorListener?.onAdShown()
    }

    override fun onAdHidden(p0: MaxAd) {
        hnd.errorListener?.onClose()
    }

    override fun onAdClicked(p0: MaxAd) {
        hnd.errorListener?.onAdClicked()
    }

    /**
     * Load failures put max before the message, and display failures put it after.
     */
    override fun onAdLoadFailed(p0: String, err: MaxError) {
        hnd.errorListener?.onAdLoadFailed(AdError2("max ${err.message}", err.code),adUnit)
    }

    override fun onAdDisplayFailed(p0: MaxAd, err: MaxError) {
        hnd.errorListener?.onAdShowFailed(AdError2("${err.message} max", err.code))
    }

    override fun onUserRewarded(p0: MaxAd, reward: MaxReward) {

    }
}
