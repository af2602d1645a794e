/* Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin): only the members the app calls. */
package com.inmobi.ads;

/** InMobi's audio ad unit; the app only passes one to the SDK's deferred steps. */
public class InMobiAudio {
}
