package com.inmobi.media;

import android.content.Context;

/**
 * Stands in for the InMobi SDK's internal type Q5. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class Q5 {
    public static void a(Q5 target, E0 value) {
    }

    public static void a(Q5 target, Ya value, Context context) {
    }
}
