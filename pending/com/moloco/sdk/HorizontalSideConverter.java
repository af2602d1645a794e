/*
 * Maps a stored number to a HorizontalSide. Any number that forNumber rejects yields LEFT.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class HorizontalSideConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        HorizontalSide horizontalSide = HorizontalSide.forNumber((Integer) obj);
        return horizontalSide == null ? HorizontalSide.LEFT : horizontalSide;
    }
}
