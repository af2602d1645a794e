/*
 * Maps a stored Integer to VideoDeliveryMethod; when forNumber returns null, the result is
 * STREAMING instead.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoDeliveryConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        VideoDeliveryMethod forNumber = VideoDeliveryMethod.forNumber((Integer) obj);
        return forNumber == null ? VideoDeliveryMethod.STREAMING : forNumber;
    }
}
