/* Stand-in for Unity Ads' SCAR (AdMob-through-Unity) banner ad handler: only the members the app calls. */
package com.unity3d.services.ads.gmascar.handlers;

/** Hears the events of a Unity SCAR banner shown through AdMob. */
public interface ScarBannerAdHandler {
    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();
}
