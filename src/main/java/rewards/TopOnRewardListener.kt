package rewards

import adunit.AdError2
import adunit.AdRequest2
import app.ads.mediation.RewardedAdAdapter
import com.google.firebase.messaging.u1f40_2
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.rewardvideo.api.TURewardVideoListener

/**
 * Kind 21: the TopOn rewarded video events of [target], passed to its callback. Errors carry the
 * SDK's description with code -1, as for the TopOn interstitial.
 */
class TopOnRewardListener(@JvmField val target: RewardedAdAdapter, @JvmField val kind: Int) : TURewardVideoListener {
    private val unit: AdRequest2 get() = target.params as AdRequest2

    override fun onRewardedVideoAdLoaded() {
        target.errorListener?.onAdLoaded(target, unit)
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        target.errorListener?.onAdLoadFailed(AdError2(error?.desc ?: "", -1), unit)
    }

    /** The video started: what served it is recorded before the show is reported. */
    override fun onRewardedVideoAdPlayStart(adInfo: TUAdInfo?) {
        val info = u1f40_2("topon", unit.unitId)
        info.㣑 = adInfo?.networkName?.takeIf { it.isNotEmpty() } ?: "topon"
        info.㙶 = "6.4.88"
        info.㟐 = "Reward"
        target.info = info
        target.errorListener?.onAdShown()
        target.errorListener?.onAdImpression()
    }

    /** The end of the video changes nothing; the caller rewards the user when the ad closes. */
    override fun onRewardedVideoAdPlayEnd(adInfo: TUAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: TUAdInfo?) {
        target.errorListener?.onAdShowFailed(AdError2(error?.desc ?: "", -1))
    }

    override fun onRewardedVideoAdClosed(adInfo: TUAdInfo?) {
        target.errorListener?.onClose()
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: TUAdInfo?) {
        target.errorListener?.onAdClicked()
    }

    /** As for MAX, the reward event itself is not passed on; the caller rewards on close. */
    override fun onReward(adInfo: TUAdInfo?) {
    }
}
