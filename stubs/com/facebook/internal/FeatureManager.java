/* Stand-in for the Facebook SDK core's feature switches: only the members the app calls. */
package com.facebook.internal;

/**
 * Whether an SDK feature is on: its gatekeeper "FBSDKFeature" + the feature's name, off by default
 * (the stand-in's gatekeepers keep their defaults).
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return FetchedAppGatekeepersManager.getGateKeeperForKey("FBSDKFeature" + feature.name(), null, false);
    }

    /** The SDK features the app asks about. */
    public enum Feature {
        ModelRequest
    }
}
