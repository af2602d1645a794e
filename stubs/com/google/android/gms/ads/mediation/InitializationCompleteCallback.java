/* Stand-in for Google Mobile Ads (play-services-ads): how a mediation adapter reports its initialisation. Only what the app's code uses. */
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
