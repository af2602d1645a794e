/* Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin): only the members the app calls. */
package com.inmobi.ads;

/** The creative and bid information of a loaded ad; the stand-in loads none. */
public class AdMetaInfo {
}
