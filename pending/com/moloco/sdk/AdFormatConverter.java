/*
 * Turns a stored number from a repeated enum field into an AdFormat. Any number that forNumber
 * does not recognize becomes UNRECOGNIZED.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AdFormatConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        AdFormat adFormat = AdFormat.forNumber((Integer) obj);
        return adFormat == null ? AdFormat.UNRECOGNIZED : adFormat;
    }
}
