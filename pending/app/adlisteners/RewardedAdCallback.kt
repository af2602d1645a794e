package app.adlisteners

import ads.scar.RewardedAdapter
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The load callback of a Unity SCAR rewarded ad ([owner] is its adapter, kind 1); it also passes
 * the earned reward on to the adapter's Unity handler.
 */
class RewardedAdCallback(private val owner: RewardedAdapter, private val kind: Int) : RewardedAdLoadCallback() {
    fun onUserEarnedReward() {
        owner.adHandler.onUserEarnedReward()
    }
}
