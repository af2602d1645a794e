package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type X5. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class X5 {
    public static void a(X5 target) {
    }

    public static void b(X5 target) {
    }

    public static void c(X5 target) {
    }

    public static void a(X5 target, String text) {
    }

    public static void b(X5 target, String text) {
    }

    public static void a(X5 target, String first, String second) {
    }

    public static void b(X5 target, String first, String second) {
    }

    public static void c(X5 target, String first, String second) {
    }

    public static void d(X5 target, String first, String second) {
    }
}
