/* Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin): only the members the app calls. */
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

/**
 * InMobi's banner ad unit. a(banner, action) is the SDK's deferred step that runs [action] for a
 * banner that is still there; the stand-in SDK makes no banners, so a missing banner skips it.
 */
public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0<?> action) {
        if (banner != null && action != null) {
            action.invoke();
        }
    }
}
