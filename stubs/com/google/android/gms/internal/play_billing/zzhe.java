/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** One billing log event: its context (field 1) and either a failure (2) or a success (3). zzy gives a builder. */
public final class zzhe extends zzay {
    final zzgu context;
    final zzga failure;
    final zzge success;

    zzhe(zzgu context, zzga failure, zzge success) {
        this.context = context;
        this.failure = failure;
        this.success = success;
    }

    public static zzhd zzy() {
        return new zzhd();
    }

    @Override
    public byte[] zzc() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            if (context != null) {
                output.writeByteArray(1, context.zzc());
            }
            if (failure != null) {
                output.writeByteArray(2, failure.zzc());
            }
            if (success != null) {
                output.writeByteArray(3, success.zzc());
            }
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
