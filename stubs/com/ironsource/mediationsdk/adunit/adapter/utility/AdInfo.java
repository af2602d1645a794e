/* Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk): only the members the app calls. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
    private final String adNetwork;

    public AdInfo(String adNetwork) {
        this.adNetwork = adNetwork;
    }
}
