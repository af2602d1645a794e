/*
 * Records total bytes and free bytes, both longs, and a low-memory flag on a MemoryInfo message.
 * Each value goes through copyOnWrite and then the message class's static setter. This builder
 * does not check free bytes against total bytes, so a caller can store a free value larger than
 * the total.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the MemoryInfo message.
 */
public final class MemoryInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setTotalBytes(long value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setTotalBytes((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, value);
    }

    public final void setFreeBytes(long value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setFreeBytes((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, value);
    }

    public final void setLowMemory(boolean value) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setLowMemory((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, value);
    }

    public MemoryInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
