package com.inmobi.media;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/**
 * Stands in for the InMobi SDK's internal type Q0 (an ad unit). The app runs the SDK's own
 * deferred steps on it through these static entry points; the stand-in SDK creates no ad units
 * and keeps no state, so each step has nothing to do here.
 */
public class Q0 {
    public static void a(Q0 target, JSONObject json) {
    }

    public static void a(Context context, Q0 target) {
    }

    public static void a(Q0 target, Function0<?> onSuccess, Function1<?, ?> onFailure) {
    }

    public static void a(Q0 target, rc value) {
    }

    public static void b(Q0 target, Ya source) {
    }

    public static void c(Q0 target, Ya source) {
    }
}
