package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.LinkedHashMap;

/**
 * Stands in for the InMobi SDK's internal type N3. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class N3 {
    public static void a(LinkedHashMap<Integer, Q7> values, Context context) {
    }

    public static void b(WindowInsets insets, Context context) {
    }

    public static void a(int value, Context context) {
    }
}
