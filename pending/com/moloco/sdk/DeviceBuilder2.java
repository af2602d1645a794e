/*
 * Fills a BidToken$ClientBidTokenComponents.Device message with hardware, OS, network, screen,
 * locale and identity details. Every method follows one pattern: it calls copyOnWrite first, then
 * calls the same-named static method of the Device class with this.instance. All state therefore
 * lives in that instance, and the builder keeps none of its own. Two methods, clearGeo and
 * clearHwVersion, reset a field, while each of the others sets one value, so the calls may come in
 * any order.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the Device message.
 */
public final class DeviceBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setDeviceModel(String str) {
        // copyOnWrite must come first in every method here: if build() has already returned the
        // current instance, it is replaced by a copy so that the earlier message keeps its values.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setDeviceModel((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    /**
     * Memory is taken as a long, so values above 2,147,483,647 fit without overflow.
     */
    public final void setDeviceMemory(long value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setDeviceMemory((BidToken$ClientBidTokenComponents.Device) this.instance, value);
    }

    /**
     * Battery level here is a double, unlike the int level in BatteryInfoBuilder, so one cannot be
     * passed for the other without conversion.
     */
    public final void setBatteryLevel(double value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setBatteryLevel((BidToken$ClientBidTokenComponents.Device) this.instance, value);
    }

    public final void setOsVersion(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setOsVersion((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setLanguage(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setLanguage((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setCarrier(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setCarrier((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setEmulator(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setEmulator((BidToken$ClientBidTokenComponents.Device) this.instance, value);
    }

    public final void setUserAgent(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setUserAgent((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setExtraInfo(DeviceExtraInfo deviceExtraInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setExtraInfo((BidToken$ClientBidTokenComponents.Device) this.instance, deviceExtraInfo);
    }

    public final void setDeviceIp(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setDeviceIp((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    /**
     * Connection type is a plain int, not an enum, and this builder passes any number on without a
     * range check.
     */
    public final void setConnectionType(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setConnectionType((BidToken$ClientBidTokenComponents.Device) this.instance, i);
    }

    /**
     * Like connection type, the OS type is a raw int that this builder passes through unchecked.
     */
    public final void setOsType(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setOsType((BidToken$ClientBidTokenComponents.Device) this.instance, i);
    }

    /**
     * Density and scale (below) are separate floats; neither is derived from the other here.
     */
    public final void setScreenDensity(float f) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setScreenDensity((BidToken$ClientBidTokenComponents.Device) this.instance, f);
    }

    /**
     * Takes a whole Geo message; clearGeo below undoes this.
     */
    public final void setGeo(BidToken$ClientBidTokenComponents.Geo geo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setGeo((BidToken$ClientBidTokenComponents.Device) this.instance, geo);
    }

    public final void clearGeo() {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.clearGeo((BidToken$ClientBidTokenComponents.Device) this.instance);
    }

    /**
     * Width and height are independent ints set in separate calls.
     */
    public final void setScreenWidth(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setScreenWidth((BidToken$ClientBidTokenComponents.Device) this.instance, i);
    }

    /**
     * Make, model and the earlier device model are three distinct string fields, each with its own
     * setter.
     */
    public final void setMake(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setMake((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setScreenScale(float value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setScreenScale((BidToken$ClientBidTokenComponents.Device) this.instance, value);
    }

    public final void setModel(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setModel((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    public final void setScreenHeight(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setScreenHeight((BidToken$ClientBidTokenComponents.Device) this.instance, i);
    }

    public final void setHwVersion(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setHwVersion((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    /**
     * Resets the hardware version through the message class, unlike setHwVersion, which assigns
     * one.
     */
    public final void clearHwVersion() {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.clearHwVersion((BidToken$ClientBidTokenComponents.Device) this.instance);
    }

    public final void setIfa(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setIfa((BidToken$ClientBidTokenComponents.Device) this.instance, str);
    }

    /**
     * Receives the message this builder starts from; every setter then works on this.instance.
     */
    public DeviceBuilder2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
