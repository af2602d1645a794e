package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type ic. The app runs the SDK's own deferred steps
 * through its static entry points; the stand-in SDK creates none of the objects those steps work
 * on and keeps no state, so each step has nothing to do here.
 */
public class ic {
    public static void c(String url, java.util.Map<?, ?> headers, mc value) {
    }
}
