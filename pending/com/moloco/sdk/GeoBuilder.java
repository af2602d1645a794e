/*
 * Sets the int location source of a Geo message; copyOnWrite runs first so that a message already
 * built is not altered.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the Geo message.
 */
public final class GeoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setLocationSource(int value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Geo.setLocationSource((BidToken$ClientBidTokenComponents.Geo) this.instance, value);
    }

    public GeoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
