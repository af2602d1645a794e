/*
 * Checks an int against SdkStatusEnum through forNumber and returns false when no constant
 * matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SdkStatusVerifier implements Internal.EnumVerifier {
    public static final SdkStatusVerifier INSTANCE = new SdkStatusVerifier();

    @Override
    public final boolean isInRange(int number) {
        return SdkStatusEnum.forNumber(number) != null;
    }
}
