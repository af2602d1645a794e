/*
 * Marker interface that adds nothing beyond the read-only message methods it extends.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {
}
