/*
 * Builds the top-level bid token components message from whole sub-messages, such as MemoryInfo,
 * AudioInfo, AdvertisingInfo, SdkInfo, AccessibilityInfo, BatteryInfo, DirInfo, Device,
 * NetworkInfo, Privacy and ImpLvlRevData. Each setter takes one sub-message that the caller has
 * already built. It calls copyOnWrite and then hands the instance and the sub-message to the
 * matching static setter on the message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BidTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setMemoryInfo(BidToken$ClientBidTokenComponents.MemoryInfo memoryInfo) {
        // copyOnWrite must come first. If build has already handed out the current instance, the
        // write goes to a fresh copy so the returned message does not change.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setMemoryInfo((BidToken$ClientBidTokenComponents) this.instance, memoryInfo);
    }

    /**
     * Sub-messages are immutable once built. To change one field of a nested part, build a new
     * sub-message and pass it here again.
     */
    public final void setAudioInfo(BidToken$ClientBidTokenComponents.AudioInfo audioInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAudioInfo((BidToken$ClientBidTokenComponents) this.instance, audioInfo);
    }

    public final void setAdvertisingInfo(BidToken$ClientBidTokenComponents.AdvertisingInfo advertisingInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAdvertisingInfo((BidToken$ClientBidTokenComponents) this.instance, advertisingInfo);
    }

    public final void setSdkInfo(BidToken$ClientBidTokenComponents.SdkInfo sdkInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setSdkInfo((BidToken$ClientBidTokenComponents) this.instance, sdkInfo);
    }

    public final void setAccessibilityInfo(BidToken$ClientBidTokenComponents.AccessibilityInfo accessibilityInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAccessibilityInfo((BidToken$ClientBidTokenComponents) this.instance, accessibilityInfo);
    }

    public final void setBatteryInfo(BidToken$ClientBidTokenComponents.BatteryInfo batteryInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setBatteryInfo((BidToken$ClientBidTokenComponents) this.instance, batteryInfo);
    }

    public final void setDirInfo(BidToken$ClientBidTokenComponents.DirInfo dirInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setDirInfo((BidToken$ClientBidTokenComponents) this.instance, dirInfo);
    }

    public final void setDevice(BidToken$ClientBidTokenComponents.Device device) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setDevice((BidToken$ClientBidTokenComponents) this.instance, device);
    }

    public final void setNetworkInfo(BidToken$ClientBidTokenComponents.NetworkInfo networkInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setNetworkInfo((BidToken$ClientBidTokenComponents) this.instance, networkInfo);
    }

    public final void setPrivacy(BidToken$ClientBidTokenComponents.Privacy privacy) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setPrivacy((BidToken$ClientBidTokenComponents) this.instance, privacy);
    }

    public final void setImpLvlRevData(BidToken$ClientBidTokenComponents.ImpLvlRevData impLvlRevData) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setImpLvlRevData((BidToken$ClientBidTokenComponents) this.instance, impLvlRevData);
    }

    /**
     * Takes the message's default instance. The base Builder creates from it the mutable instance
     * that these setters write into.
     */
    public BidTokenBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
