/* Stand-in for Google Mobile Ads (play-services-ads) mediation: only the members the app calls. */
package com.google.android.gms.ads.mediation.rtb;

/** Hands a mediation adapter's bidding signals back to the Google Mobile Ads SDK. */
public interface SignalCallbacks {
    void onSuccess(String signals);
}
