/* Stand-in for the Mintegral adapter of Google Mobile Ads mediation (com.google.ads.mediation:mintegral): only the members the app calls. */
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";

    /** The Mintegral SDK instance the adapter initialises and configures. */
    public static MBridgeSDK 㣑 = new MBridgeSDK();
}
