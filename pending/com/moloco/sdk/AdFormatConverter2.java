/*
 * Turns a stored Integer into an AdMarkupType, and returns XHTML_TEXT_AD whenever forNumber finds
 * no matching constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AdFormatConverter2 implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        AdMarkupType markupType = AdMarkupType.forNumber((Integer) obj);
        return markupType == null ? AdMarkupType.XHTML_TEXT_AD : markupType;
    }
}
