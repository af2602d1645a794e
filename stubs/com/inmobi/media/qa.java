package com.inmobi.media;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the InMobi SDK's internal type qa. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class qa {
    public static void a(Function1<?, ?> callback, wa target) {
    }

    public static void a(Function1<String, String> callback, pa target) {
    }
}
