/* Stand-in for the Mintegral SDK (com.mbridge.msdk): only the members the app calls. */
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    private boolean coppa;

    /** Whether the user is to be treated as a child (COPPA). */
    public void setCoppaStatus(Context context, boolean coppa) {
        this.coppa = coppa;
    }
}
