package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type Ya. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class Ya {
    public static void a(Ya target) {
    }

    public static void b(Ya target) {
    }

    public static void c(Ya target) {
    }

    public static void a(Ya target, String value) {
    }
}
