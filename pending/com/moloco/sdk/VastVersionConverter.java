/*
 * Maps a stored number to a VastVersion for list views. Any number that forNumber does not
 * recognize becomes VAST_1_0.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VastVersionConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        VastVersion vastVersion = VastVersion.forNumber((Integer) obj);
        return vastVersion == null ? VastVersion.VAST_1_0 : vastVersion;
    }
}
