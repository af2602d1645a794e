/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

/** A billing log message; zzc gives its protobuf encoding. */
public abstract class zzay {
    public abstract byte[] zzc();
}
