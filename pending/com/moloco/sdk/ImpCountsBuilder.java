/*
 * Builds the impression counts nested under the impression-level revenue data. Interstitial,
 * rewarded, banner, native and video counts each take an int through their own setter, which calls
 * copyOnWrite before passing the instance and value to a static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImpCountsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Counts are plain ints with no check here, so zero or negative values pass through unchanged.
     */
    public final void setInterstitialCount(int i) {
        // copyOnWrite first, so the write lands on a private copy whenever a built message still
        // shares the instance.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setInterstitialCount((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setRewardedCount(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setRewardedCount((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setBannerCount(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setBannerCount((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setNativeCount(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setNativeCount((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setVideoCount(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setVideoCount((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public ImpCountsBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
