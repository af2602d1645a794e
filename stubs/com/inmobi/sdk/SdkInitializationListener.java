/* Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin): only the members the app calls. */
package com.inmobi.sdk;

/** Hears the end of InMobi's initialisation: a null error means it succeeded. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
