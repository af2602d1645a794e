// Stand-in for the Google Mobile Ads SDK (play-services-ads): how a mediation adapter reports the
// end of a load. Only what the app's code uses.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
