/* Stand-in for AppLovin MAX's Google (AdMob) mediation adapter: only the members the app calls.
   Initialisation completes; loads answer "no fill". */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleMediationAdapter {
    /** AdMob finished initialising: the adapter reports a completed initialisation. */
    public static void ች(GoogleMediationAdapter adapter, MaxAdapter.OnCompletionListener listener,
            InitializationStatus status) {
        if (listener != null) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        }
    }

    /**
     * A rewarded ad of the ad unit granted its reward. The stand-in fills no ads, so no adapter
     * has a shown ad to report it for, and the step has nothing to do here.
     */
    public static void ệ(GoogleMediationAdapter adapter, String adUnitId, RewardItem reward) {
    }
}
