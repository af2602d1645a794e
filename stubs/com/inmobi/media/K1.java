package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type K1. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class K1 {
    public static void c(K1 target) {
    }

    public static void d(K1 target) {
    }

    public static void e(K1 target) {
    }

    public static void f(K1 target) {
    }

    public static void g(K1 target) {
    }
}
