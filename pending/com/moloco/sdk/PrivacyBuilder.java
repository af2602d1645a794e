/*
 * Fills a Privacy message with three boolean flags (limit ad tracking, COPPA, GDPR) and two
 * strings, a consent string and a US privacy string. Each setter calls copyOnWrite and then the
 * same-named static setter of the Privacy class on this.instance. The setters are therefore
 * independent of one another and can run in any order.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the Privacy message.
 */
public final class PrivacyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setLimitAdTracking(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Privacy.setLimitAdTracking((BidToken$ClientBidTokenComponents.Privacy) this.instance, value);
    }

    public final void setCoppaApplies(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Privacy.setCoppaApplies((BidToken$ClientBidTokenComponents.Privacy) this.instance, value);
    }

    public final void setGdprApplies(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Privacy.setGdprApplies((BidToken$ClientBidTokenComponents.Privacy) this.instance, value);
    }

    /**
     * The consent string is passed on unparsed; this builder does not check it against the
     * gdprApplies flag.
     */
    public final void setConsentString(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Privacy.setConsentString((BidToken$ClientBidTokenComponents.Privacy) this.instance, str);
    }

    public final void setUsPrivacyString(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Privacy.setUsPrivacyString((BidToken$ClientBidTokenComponents.Privacy) this.instance, str);
    }

    public PrivacyBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
