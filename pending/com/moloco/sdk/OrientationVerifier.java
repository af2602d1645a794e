/*
 * Tells protobuf parsing whether a number is an Orientation value. It is true only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class OrientationVerifier implements Internal.EnumVerifier {
    public static final OrientationVerifier INSTANCE = new OrientationVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return Orientation.forNumber(i) != null;
    }
}
