/* Stand-in for Unity Ads' SCAR (AdMob-through-Unity) rewarded ad handler: only the members the app calls. */
package com.unity3d.services.ads.gmascar.handlers;

/** Hears the events of a Unity SCAR rewarded ad shown through AdMob. */
public interface ScarRewardedAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdImpression();

    void onUserEarnedReward();
}
