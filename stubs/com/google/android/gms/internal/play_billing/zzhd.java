/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

/** Builds a log event: zzn sets the context, zzl the failure, zzm the success; zzf builds it. */
public final class zzhd {
    private zzgu context;
    private zzga failure;
    private zzge success;

    public zzhd zzn(zzgu context) {
        this.context = context;
        return this;
    }

    public zzhd zzl(zzga failure) {
        this.failure = failure;
        return this;
    }

    public zzhd zzm(zzge success) {
        this.success = success;
        return this;
    }

    public zzhe zzf() {
        return new zzhe(context, failure, success);
    }
}
