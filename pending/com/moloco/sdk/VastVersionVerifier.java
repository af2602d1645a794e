/*
 * Tells protobuf parsing whether a number is a VastVersion value. It is true only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VastVersionVerifier implements Internal.EnumVerifier {
    public static final VastVersionVerifier INSTANCE = new VastVersionVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return VastVersion.forNumber(i) != null;
    }
}
