/*
 * Builds an impression record. It has string fields for ad unit id, network name, creative id,
 * request id, ad format, placement and bid id, plus a double revenue. Each setter calls
 * copyOnWrite and then a static setter on the message class with the instance and the value.
 * Setters can be called in any mix, and a field left unset keeps the default held by the instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MaxImpressionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdUnitId(String str) {
        // copyOnWrite must precede the write, or a message already returned by build would change
        // with it.
        copyOnWrite();
        IlrdRequest$MaxImpression.setAdUnitId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setNetworkName(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setNetworkName((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setCreativeId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setCreativeId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setRequestId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setRequestId((IlrdRequest$MaxImpression) this.instance, str);
    }

    /**
     * The ad format is taken here as a free string, not as the AdFormat enum that
     * AdFormatConverter produces.
     */
    public final void setAdFormat(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setAdFormat((IlrdRequest$MaxImpression) this.instance, str);
    }

    /**
     * Revenue is a double passed through as is. This builder does no rounding or range check.
     */
    public final void setRevenue(double d) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setRevenue((IlrdRequest$MaxImpression) this.instance, d);
    }

    public final void setPlacement(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setPlacement((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setBidId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setBidId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public MaxImpressionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
