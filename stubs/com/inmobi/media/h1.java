package com.inmobi.media;

import android.content.Context;

/**
 * Stands in for the InMobi SDK's internal type h1. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class h1 {
    public static void a(Context context, h1 target) {
    }
}
