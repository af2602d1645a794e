/* Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin): only the members the app calls. */
package com.inmobi.sdk;

/**
 * InMobi's entry point. c(listener, error) is the SDK's step that reports the end of
 * initialisation; initialisation completes in the stand-in, so a listener hears success.
 */
public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void c(SdkInitializationListener listener, String error) {
        if (listener != null) {
            listener.onInitializationComplete(error == null ? null : new Error(error));
        }
    }
}
