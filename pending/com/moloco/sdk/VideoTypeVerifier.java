/*
 * Returns whether VideoTypeEnum.forNumber finds a constant for the int, through one shared
 * INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoTypeVerifier implements Internal.EnumVerifier {
    public static final VideoTypeVerifier INSTANCE = new VideoTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return VideoTypeEnum.forNumber(number) != null;
    }
}
