// Stand-in for the Google Mobile Ads SDK (play-services-ads): the callback a mediation adapter
// reports a loaded native ad's events through. Only what the app's code uses.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
