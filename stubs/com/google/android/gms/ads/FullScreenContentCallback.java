/* Stand-in for Google Mobile Ads (play-services-ads): only the members the app calls. Loads answer "no fill" on the main looper. */
package com.google.android.gms.ads;

/** As in the SDK, every callback defaults to doing nothing; subclasses override what they need. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
