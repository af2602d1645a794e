package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Marker interface for an extendable message or its builder.
 */
public interface ExtendableMessageOrBuilderInterface extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
