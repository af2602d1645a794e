/* Stand-in for Unity Ads' SCAR (AdMob-through-Unity) interstitial ad handler: only the members the app calls. */
package com.unity3d.services.ads.gmascar.handlers;

/** Hears the events of a Unity SCAR interstitial ad shown through AdMob. */
public interface ScarInterstitialAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdImpression();
}
