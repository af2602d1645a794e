/*
 * Reports whether a number is a VideoDeliveryMethod value. For example, isInRange(3) is true and
 * isInRange(0) is false, because forNumber returns null for 0.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoDeliveryMethodVerifier implements Internal.EnumVerifier {
    public static final VideoDeliveryMethodVerifier INSTANCE = new VideoDeliveryMethodVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return VideoDeliveryMethod.forNumber(i) != null;
    }
}
