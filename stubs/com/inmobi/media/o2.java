package com.inmobi.media;

import android.os.Handler;

/**
 * Stands in for the InMobi SDK's internal type o2. The app runs the SDK's own deferred step
 * through its static entry point; the stand-in SDK creates none of the objects the step works on
 * and keeps no state, so it has nothing to do here.
 */
public class o2 {
    public static void a(i2 target, o2 value, Handler handler) {
    }
}
