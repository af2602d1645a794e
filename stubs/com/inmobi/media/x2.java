package com.inmobi.media;

import android.view.ViewGroup;

/**
 * Stands in for the InMobi SDK's internal type x2. The app runs the SDK's own deferred steps
 * through its static entry points; the stand-in SDK creates none of the objects those steps work
 * on and keeps no state, so each step has nothing to do here.
 */
public class x2 {
    public static void a(x2 target, ViewGroup parent, Nd value) {
    }
}
