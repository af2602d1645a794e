package com.inmobi.media;

import java.lang.ref.WeakReference;

/**
 * Stands in for the InMobi SDK's internal type O0. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class O0 {
    public static void a(Q0 target, WeakReference<?> reference) {
    }

    public static void b(Q0 target, WeakReference<?> reference) {
    }
}
