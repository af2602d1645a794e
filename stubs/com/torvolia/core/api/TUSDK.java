/* Stand-in for the TopOn-like "torvolia" mediation SDK: only the members the app calls. Loads answer "no fill" on the main looper. */
package com.torvolia.core.api;

import android.content.Context;

/** The SDK's entry point: initialisation completes at once. */
public final class TUSDK {
    private static volatile boolean initialized;

    private TUSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }
}
