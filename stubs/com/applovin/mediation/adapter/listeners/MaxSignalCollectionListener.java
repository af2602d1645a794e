/* Stand-in for AppLovin MAX's mediation adapter API (applovin-sdk): only the members the app calls. */
package com.applovin.mediation.adapter.listeners;

/** Hears the bidding signal an adapter collected for a MAX auction, or why it could not. */
public interface MaxSignalCollectionListener {
    void onSignalCollected(String signal);

    void onSignalCollectionFailed(String errorMessage);
}
