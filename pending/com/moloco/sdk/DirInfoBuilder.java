/*
 * Builds a DirInfo message through a single setter that stores a long value on the instance after
 * copyOnWrite.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DirInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DirInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setDirValue(long j) {
        // copyOnWrite keeps any message already returned by build from seeing this change.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.DirInfo.setDirValue((BidToken$ClientBidTokenComponents.DirInfo) this.instance, j);
    }
}
