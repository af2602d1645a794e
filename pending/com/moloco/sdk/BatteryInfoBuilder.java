/*
 * Populates a BatteryInfo message with an int level, a boolean charging flag and a BatteryStatus.
 * Each setter first calls copyOnWrite and then hands its value to the same-named static setter of
 * BidToken$ClientBidTokenComponents.BatteryInfo, acting on this.instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the BatteryInfo message.
 */
public final class BatteryInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setLevel(int i) {
        // copyOnWrite runs before every write so that a message previously returned by build() is
        // not changed through this builder.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setLevel((BidToken$ClientBidTokenComponents.BatteryInfo) this.instance, i);
    }

    public final void setCharging(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setCharging((BidToken$ClientBidTokenComponents.BatteryInfo) this.instance, value);
    }

    public final void setStatus(BatteryStatus batteryStatus) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setStatus((BidToken$ClientBidTokenComponents.BatteryInfo) this.instance, batteryStatus);
    }

    public BatteryInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
