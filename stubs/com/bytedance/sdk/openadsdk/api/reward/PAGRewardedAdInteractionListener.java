/* Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.reward;

/** Hears a shown Pangle rewarded ad: shown, clicked, dismissed, and whether the reward was earned. */
public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int errorCode, String errorMessage);
}
