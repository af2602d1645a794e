/* Stand-in for Google Play Billing internals (com.android.billingclient:billing, its logging protos): only the members the app calls. */
package com.google.android.gms.internal.play_billing;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The context every billing log event carries: an int value (field 1). zzi gives a builder from it. */
public final class zzgu extends zzay {
    final int value;

    zzgu(int value) {
        this.value = value;
    }

    public zzgt zzi() {
        return new zzgt(value);
    }

    @Override
    public byte[] zzc() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            if (value != 0) {
                output.writeInt32(1, value);
            }
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
