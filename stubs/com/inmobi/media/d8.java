package com.inmobi.media;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Stands in for the InMobi SDK's internal type d8. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class d8 {
    public static void a(d8 target, j8 value, ViewGroup parent) {
    }

    public static void a(WeakReference<?> reference) {
    }

    public static void b(WeakReference<?> reference) {
    }
}
