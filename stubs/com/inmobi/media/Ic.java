package com.inmobi.media;

/** Stands in for the InMobi SDK's internal type Ic: its deferred step a(target, value) has nothing to do in the stand-in SDK. */
public class Ic {
    public static void a(Ic target, Object value) {
    }
}
