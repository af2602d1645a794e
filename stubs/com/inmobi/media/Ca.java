package com.inmobi.media;

import org.json.JSONObject;

/**
 * Stands in for the InMobi SDK's internal type Ca. The app runs the SDK's own deferred steps
 * through its static entry points; the stand-in SDK creates none of the objects those steps work
 * on and keeps no state, so each step has nothing to do here.
 */
public class Ca {
    public static void a(Ca target, B6 value, JSONObject json) {
    }
}
