/*
 * Bare builder that implements MessageLiteBuilderInterface, so it fits wherever that interface is
 * required.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainProtoBuilderD extends GeneratedMessageLite.Builder implements MessageLiteBuilderInterface {
    public PlainProtoBuilderD(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
