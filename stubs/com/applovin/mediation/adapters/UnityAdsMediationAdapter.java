/* Stand-in for AppLovin MAX's Unity Ads mediation adapter: only the members the app calls. */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

public class UnityAdsMediationAdapter {
    /** Unity Ads made its bidding token: it is the signal; no token is a failure. */
    public static void ệ(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        if (token == null) {
            listener.onSignalCollectionFailed("Unity Ads returned no bidding token");
        } else {
            listener.onSignalCollected(token);
        }
    }
}
