/*
 * Converts a stored Integer to VpaidVersion, and returns VPAID_1 whenever forNumber finds no
 * matching constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VpaidVersionConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        VpaidVersion version = VpaidVersion.forNumber((Integer) obj);
        return version == null ? VpaidVersion.VPAID_1 : version;
    }
}
