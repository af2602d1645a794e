/*
 * Holds no fields or methods of its own; all builder behaviour is inherited from
 * GeneratedMessageLite.Builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlainProtoBuilderF extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlainProtoBuilderF(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
