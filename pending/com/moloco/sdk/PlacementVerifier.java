/*
 * Tells protobuf parsing whether a number is a Placement value. It is true only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlacementVerifier implements Internal.EnumVerifier {
    public static final PlacementVerifier INSTANCE = new PlacementVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return Placement.forNumber(i) != null;
    }
}
