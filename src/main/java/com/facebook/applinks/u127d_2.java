package com.facebook.applinks;

/**
 * The app's own helpers in this package (not Facebook's): the crash-shield flag and packed integer
 * offsets.
 */
public final class u127d_2 {
    /** Set once the crash shield is switched on at start-up. */
    public static boolean ệ;

    private u127d_2() {
    }

    /** An integer offset packed in a long: x in the high 32 bits, y in the low 32 bits. */
    public static long ệ(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
