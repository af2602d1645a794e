package com.inmobi.media;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Stands in for the InMobi SDK's internal type l6. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class l6 {
    public static void a(LinkedHashMap<String, Set<String>> values, h6 target) {
    }
}
