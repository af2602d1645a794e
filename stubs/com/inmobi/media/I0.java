package com.inmobi.media;

/** Stands in for the InMobi SDK's internal type I0: its deferred step a(P7, Q0) has nothing to do in the stand-in SDK. */
public class I0 {
    public static void a(P7 target, Q0 patch) {
    }
}
