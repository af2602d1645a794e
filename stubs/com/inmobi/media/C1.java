package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/**
 * Stands in for the InMobi SDK's internal type C1. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class C1 {
    public static void a(C1 target) {
    }

    public static void a(C1 target, com.inmobi.ads.InMobiAudio audio) {
    }

    public static void a(C1 target, AdMetaInfo info) {
    }

    public static void b(C1 target, AdMetaInfo info) {
    }
}
