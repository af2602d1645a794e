package com.inmobi.media;

import android.content.Context;

/** Stands in for the InMobi SDK's internal type G6: its deferred step a(target, context) has nothing to do in the stand-in SDK. */
public class G6 {
    public static void a(G6 target, Context context) {
    }
}
