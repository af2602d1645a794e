package app.adlisteners

import ads.scar.RewardedAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The load callback of a Unity SCAR rewarded ad ([owner] is its adapter, kind 1): a loaded ad is
 * kept on the adapter's ad for show() and reports its screen events through the adapter's error
 * handler; the load's outcome goes to the adapter's Unity handler. It also passes the earned
 * reward on to that handler.
 */
class RewardedAdCallback(private val owner: RewardedAdapter, private val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        owner.ad.ad = ad
        ad.fullScreenContentCallback = owner.errorHandler
        owner.adHandler.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.adHandler.onAdFailedToLoad(error.code, error.toString())
    }

    fun onUserEarnedReward() {
        owner.adHandler.onUserEarnedReward()
    }
}
