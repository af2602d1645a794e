/* Stand-in for Google Mobile Ads (play-services-ads): only the members the app calls. Loads answer "no fill" on the main looper. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
