/*
 * Marker interface that adds nothing beyond the extendable message read methods it extends.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public interface ExtendableAdOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
