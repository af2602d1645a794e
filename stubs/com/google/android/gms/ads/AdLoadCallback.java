/* Stand-in for Google Mobile Ads (play-services-ads): only the members the app calls. Loads answer "no fill" on the main looper. */
package com.google.android.gms.ads;

/** Base of the full-screen load callbacks; as in the SDK both callbacks default to doing nothing. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
