/*
 * Reports whether an int matches an AdFormatEnum constant, true only when forNumber returns
 * non-null; INSTANCE is the one shared, stateless verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AdFormatVerifier implements Internal.EnumVerifier {
    public static final AdFormatVerifier INSTANCE = new AdFormatVerifier();

    @Override
    public final boolean isInRange(int number) {
        return AdFormatEnum.forNumber(number) != null;
    }
}
