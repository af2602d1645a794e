/*
 * Builds the accessibility part of the bid token components. Each setter first calls copyOnWrite,
 * then passes the builder's instance and the new value to a static setter on the message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccessibilityInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setFontScale(float f) {
        // copyOnWrite runs before every write so that a message already returned by build is
        // copied instead of changed. Every setter below keeps the same order.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setFontScale((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance, f);
    }

    public final void setVoiceOverEnabled(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setVoiceOverEnabled((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance, z);
    }

    public final void setBoldTextEnabled(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setBoldTextEnabled((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance, z);
    }

    public final void setReduceMotionEnabled(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setReduceMotionEnabled((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance, z);
    }

    public AccessibilityInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
