/* Stand-in for AppLovin MAX's mediation adapter API (applovin-sdk): only the members the app calls. */
package com.applovin.mediation.adapter;

/** A MAX mediation adapter. */
public interface MaxAdapter {
    /** How an adapter's initialisation ended. */
    enum InitializationStatus {
        INITIALIZED_SUCCESS,
        INITIALIZED_FAILURE
    }

    /** Hears that an adapter's initialisation ended, with an error message when it failed. */
    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
