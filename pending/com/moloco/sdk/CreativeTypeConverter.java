/*
 * Maps a stored number to a CreativeType for list views. A number that forNumber does not
 * recognize becomes IMG.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeTypeConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        CreativeType creativeType = CreativeType.forNumber((Integer) obj);
        return creativeType == null ? CreativeType.IMG : creativeType;
    }
}
