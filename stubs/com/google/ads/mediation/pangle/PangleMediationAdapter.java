/* Stand-in for the AdMob Pangle mediation adapter (com.google.ads.mediation:pangle): only the members the app calls. */
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    /** The log tag of the adapter. */
    public static final String TAG = "PangleMediationAdapter";
}
