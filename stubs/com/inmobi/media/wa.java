package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the InMobi SDK's internal type wa. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class wa {
    public static void a(wa target, ra billing, BillingResult result, List<?> purchases) {
    }

    public static void b(wa target, ra billing, BillingResult result, List<?> purchases) {
    }

    public static void a(Function1<?, ?> callback, wa target) {
    }

    public static void b(Function1<?, ?> callback, wa target) {
    }
}
