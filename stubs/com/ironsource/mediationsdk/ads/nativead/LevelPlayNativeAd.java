/* Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk): only the members the app calls. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * A native ad and its listener. The static members are the SDK's main-thread hand-offs of the
 * listener callbacks (loaded, clicked, load failed), under the names the app's code calls them by.
 */
public final class LevelPlayNativeAd {
    private final LevelPlayNativeAdListener listener;

    public LevelPlayNativeAd(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }

    public static void ਧ(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        if (nativeAd.listener != null) {
            nativeAd.listener.onAdLoaded(nativeAd, adInfo);
        }
    }

    public static void 㛞(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        if (nativeAd.listener != null) {
            nativeAd.listener.onAdClicked(nativeAd, adInfo);
        }
    }

    public static void 㐈(LevelPlayNativeAd nativeAd, IronSourceError error) {
        if (nativeAd.listener != null) {
            nativeAd.listener.onAdLoadFailed(nativeAd, error);
        }
    }
}
