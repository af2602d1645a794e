/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.interstitial.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked(TUAdInfo adInfo);

    void onInterstitialAdShow(TUAdInfo adInfo);

    void onInterstitialAdClose(TUAdInfo adInfo);

    void onInterstitialAdVideoStart(TUAdInfo adInfo);

    void onInterstitialAdVideoEnd(TUAdInfo adInfo);

    void onInterstitialAdVideoError(AdError error);
}
