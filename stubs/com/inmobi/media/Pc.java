package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

/**
 * Stands in for the InMobi SDK's internal type Pc (the unified-id fetch). The app runs the SDK's own deferred steps
 * through its static entry points; the stand-in SDK creates none of the objects those steps work
 * on and keeps no state, so each step has nothing to do here.
 */
public class Pc {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
    }
}
