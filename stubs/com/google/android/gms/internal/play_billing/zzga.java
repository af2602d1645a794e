/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

/** The details of a billing call that failed; the app sets none of them, so it encodes empty. */
public final class zzga extends zzay {
    @Override
    public byte[] zzc() {
        return new byte[0];
    }
}
