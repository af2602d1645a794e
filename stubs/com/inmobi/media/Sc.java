package com.inmobi.media;

/**
 * Stands in for the InMobi SDK's internal type Sc: the app calls only its static b(boolean), from
 * the download restorer's non-restoring kind. The stand-in keeps the last flag it was given.
 */
public final class Sc {
    private static volatile boolean flag;

    private Sc() {
    }

    public static void b(boolean value) {
        flag = value;
    }
}
