/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

/** Builds a log context: zzl sets its value, zzf builds it. */
public final class zzgt {
    private int value;

    zzgt(int value) {
        this.value = value;
    }

    public zzgt zzl(int value) {
        this.value = value;
        return this;
    }

    public zzgu zzf() {
        return new zzgu(value);
    }
}
