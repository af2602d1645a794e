/*
 * Tells protobuf parsing whether a number is a CreativeType value. It is true only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeTypeVerifier implements Internal.EnumVerifier {
    public static final CreativeTypeVerifier INSTANCE = new CreativeTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return CreativeType.forNumber(i) != null;
    }
}
