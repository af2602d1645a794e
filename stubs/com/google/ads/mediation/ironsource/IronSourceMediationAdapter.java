/*
 * Stand-in for the AdMob ironSource mediation adapter (com.google.ads.mediation:ironsource): only
 * what the app touches, the flag that ironSource initialisation has completed (obfuscated name).
 */
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    public static final AtomicBoolean ழ = new AtomicBoolean(false);
}
