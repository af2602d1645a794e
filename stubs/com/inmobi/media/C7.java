package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type C7. The app runs the SDK's own deferred step
 * C7.a(target, response); the stand-in SDK creates none of the objects it works on and keeps no
 * state, so the step has nothing to do here.
 */
public class C7 {
    public static void a(C7 target, md response) {
    }
}
