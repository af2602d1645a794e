package com.miui.referrer.api;

/*
 * Stand-in for the Xiaomi GetApps install-referrer library's listener (not served by any
 * registry). AppsFlyer's SDK implements it in a class it loads at init; the client class itself is
 * left out on purpose, so AppsFlyer's own Class.forName check finds no Xiaomi store and skips that
 * referrer source.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
