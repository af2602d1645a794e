package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/**
 * Stands in for the InMobi SDK's internal type v8. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class v8 {
    public static void 㛞(v8 target, AdMetaInfo info) {
    }

    public static void ệ(v8 target, AdMetaInfo info) {
    }

    public static void ਧ(v8 target) {
    }

    public static void 㒡(v8 target) {
    }

    public static void ች(v8 target) {
    }
}
