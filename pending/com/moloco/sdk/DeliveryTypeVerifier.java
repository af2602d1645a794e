/*
 * Accepts an int only when DeliveryTypeEnum.forNumber resolves it, so unknown numbers report
 * false; INSTANCE is shared.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DeliveryTypeVerifier implements Internal.EnumVerifier {
    public static final DeliveryTypeVerifier INSTANCE = new DeliveryTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return DeliveryTypeEnum.forNumber(number) != null;
    }
}
