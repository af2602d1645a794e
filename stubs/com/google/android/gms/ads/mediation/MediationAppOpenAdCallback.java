// Stand-in for the Google Mobile Ads SDK (play-services-ads). Only what the app's code uses.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
}
