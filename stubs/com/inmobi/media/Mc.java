package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

/**
 * Stands in for the InMobi SDK's internal type Mc (an ad unit's listener bridge). The app runs
 * the SDK's own deferred steps through these static entry points; the stand-in SDK loads no ads
 * and keeps no state, so each step has nothing to do here.
 */
public class Mc {
    public static void a(Q0 target, Mc value, InMobiAdRequestStatus status) {
    }

    public static void a(Mc target, String text) {
    }

    public static void a(Mc target, B1 value) {
    }

    public static void a(Mc target, byte[] data) {
    }

    public static void a(Mc target, AdMetaInfo info) {
    }

    public static void a(Mc target, rc value) {
    }
}
