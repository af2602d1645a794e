/* Stand-in for the Facebook SDK core's gatekeeper store: only the members the app calls. */
package com.facebook.internal;

/**
 * The server-side switches (gatekeepers) of a Facebook app. The stand-in fetches none, so every
 * key reads as its default value.
 */
public final class FetchedAppGatekeepersManager {
    private FetchedAppGatekeepersManager() {
    }

    public static boolean getGateKeeperForKey(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }
}
