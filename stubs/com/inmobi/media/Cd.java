package com.inmobi.media;

import android.content.Context;
import com.inmobi.commons.core.configs.AdConfig;

/**
 * Stands in for the InMobi SDK's internal type Cd. The app runs the SDK's own deferred steps
 * through its static entry points; the stand-in SDK creates none of the objects those steps work
 * on and keeps no state, so each step has nothing to do here.
 */
public class Cd {
    public static void a(AdConfig.WebAssetCacheConfig config, Cd target, Context context) {
    }
}
