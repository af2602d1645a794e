/* Stand-in for AppLovin MAX's Moloco mediation adapter: only the members the app calls. */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.moloco.sdk.publisher.Initialization;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoInitStatus;

public class MolocoMediationAdapter {
    /** Moloco answered a bid token request: the token is the signal, an error type a failure. */
    public static void 㒡(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener, String bidToken,
            MolocoAdError.ErrorType errorType) {
        if (errorType != null || bidToken == null) {
            listener.onSignalCollectionFailed("Moloco bid token request failed: " + errorType);
        } else {
            listener.onSignalCollected(bidToken);
        }
    }

    /** Moloco finished initialising: the adapter reports success or failure with its description. */
    public static void 㛞(MolocoMediationAdapter adapter, MaxAdapter.OnCompletionListener listener,
            MolocoInitStatus status) {
        if (listener == null) {
            return;
        }
        if (status.getInitialization() == Initialization.SUCCESS) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        } else {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, status.getDescription());
        }
    }
}
