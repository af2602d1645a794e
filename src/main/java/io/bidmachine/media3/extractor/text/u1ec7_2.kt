package io.bidmachine.media3.extractor.text

import android.util.Log
import app.account.RemoteConfigFetchHandler
import com.facebook.appevents.u30ac_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import debug.DebugConfig

/**
 * SDK callbacks, by kind:
 * - 23: the splash screen's Remote Config settings are applied: the first fetch starts, and its
 *   values are activated and applied by RemoteConfigFetchHandler (ad config, update window, A/B
 *   groups...);
 * - 29: an AdMob rewarded ad granted its reward (logged; the ad's listener reports the show).
 */
class u1ec7_2(@JvmField val kind: Int) : OnCompleteListener<Void>, OnUserEarnedRewardListener {

    override fun onComplete(task: Task<Void>) {
        val remoteConfig = u30ac_2.ệ ?: return
        val handler = RemoteConfigFetchHandler(remoteConfig)
        remoteConfig.fetch().onSuccessTask(handler).addOnCompleteListener(handler)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        if (DebugConfig.enabled) Log.i("network_disk", "reward earned ${reward.amount} ${reward.type}")
    }
}
