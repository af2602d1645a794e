package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface for a lite message or its builder.
 */
public interface ProtoOrBuilderInterface extends MessageLiteOrBuilder {
}
